#!/usr/bin/env bash
# The sources the build compiles: src/main/java less the files that pending.txt names (one path a line,
# from the project's root; blank lines and lines starting with # are skipped). $1 = project dir, $2 = output dir.
set -e
B="$1"; OUT="$2"
rm -rf "$OUT"
mkdir -p "$OUT"
cd "$B/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort > "$OUT.all"
if [ -f "$B/pending.txt" ]; then
  sed -e 's#^src/main/java/##' -e '/^#/d' -e '/^[[:space:]]*$/d' "$B/pending.txt" | sort -u > "$OUT.pending"
else
  : > "$OUT.pending"
fi
comm -23 "$OUT.all" "$OUT.pending" | while IFS= read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"
  cp -p "$f" "$OUT/$f"
done
echo "sources: $(wc -l < "$OUT.all") files, $(wc -l < "$OUT.pending") pending, $(find "$OUT" -type f | wc -l) built"
