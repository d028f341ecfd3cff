#!/usr/bin/env bash
# The sources the build compiles: src/main/java less the files that the README's section "Files left out"
# names. $1 = project dir, $2 = output dir.
# With $3: also copies stubs/ to $3, less stubs/github-api (the replacement GitHub server, which the tests build).
set -e
B="$1"; OUT="$2"
rm -rf "$OUT"
mkdir -p "$OUT"
cd "$B/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort > "$OUT.all"
sed -n '/^## Files left out/,/^## /p' "$B/README.md" | grep -oE '`src/main/java/[^`]+`' | tr -d '`' \
  | sed 's#^src/main/java/##' > "$OUT.left" || true
sort -u -o "$OUT.left" "$OUT.left"
comm -23 "$OUT.all" "$OUT.left" | while IFS= read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"
  cp -p "$f" "$OUT/$f"
done
if [ -n "${3:-}" ]; then
  rm -rf "$3"
  mkdir -p "$3"
  tar -C "$B/stubs" --exclude=./github-api -cf - . | tar -C "$3" -xpf -
fi
echo "sources: $(wc -l < "$OUT.all") files, $(wc -l < "$OUT.left") left out, $(find "$OUT" -type f | wc -l) built"
