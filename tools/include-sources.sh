#!/usr/bin/env bash
# The sources the build compiles: src/main/java less the files that pending.txt names (one path a line,
# from the project's root; blank lines and lines starting with # are skipped) and those that the README's
# section "Files left out" names. $1 = project dir, $2 = output dir, $3 = the pending list (default pending.txt).
# With $4: also copies stubs/ to $4, less stubs/github-api (the replacement GitHub server, which the tests build).
set -e
B="$1"; OUT="$2"; PENDING="${3:-$B/pending.txt}"
rm -rf "$OUT"
mkdir -p "$OUT"
cd "$B/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort > "$OUT.all"
if [ -f "$PENDING" ]; then
  sed -e 's#^src/main/java/##' -e '/^#/d' -e '/^[[:space:]]*$/d' "$PENDING" > "$OUT.pending"
else
  : > "$OUT.pending"
fi
sed -n '/^## Files left out/,/^## /p' "$B/README.md" | grep -oE '`src/main/java/[^`]+`' | tr -d '`' \
  | sed 's#^src/main/java/##' >> "$OUT.pending" || true
sort -u -o "$OUT.pending" "$OUT.pending"
comm -23 "$OUT.all" "$OUT.pending" | while IFS= read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"
  cp -p "$f" "$OUT/$f"
done
if [ -n "${4:-}" ]; then
  rm -rf "$4"
  mkdir -p "$4"
  tar -C "$B/stubs" --exclude=./github-api -cf - . | tar -C "$4" -xpf -
fi
echo "sources: $(wc -l < "$OUT.all") files, $(wc -l < "$OUT.pending") pending or left out, $(find "$OUT" -type f | wc -l) built"
