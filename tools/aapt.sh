#!/usr/bin/env bash
# aapt (Debian, v1): app res + every AAR's res, R.java for the app and for each AAR package that has an
# R.txt (library code reads its own R), and the resource package target/resources.ap_ that Robolectric loads.
# $1 = target dir, $2 = project dir, $3 = framework-res.apk
set -e
T="$1"; B="$2"; FW="$3"; S=""; P=""
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "needs: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/aar-res"
for aar in "$T"/aar/*.aar; do
  d="$T/aar-res/$(basename "$aar" .aar)"
  mkdir -p "$d"
  (cd "$d" && jar xf "$aar" AndroidManifest.xml R.txt res)
  # resources for API 30 and up name framework attributes that framework-res (API 29) lacks: the base ones stay;
  # glance's layouts for API 31 and 33 name none, and its widgets look them up on API 35
  for r in "$d"/res/*-v3[0-9]*; do
    case "$r" in */glance-appwidget-*/res/layout-v3*) ;; *) rm -rf "$r" ;; esac
  done
  for f in "$d"/res/values*/*.xml; do
    if [ -f "$f" ]; then
      # aapt 1 knows neither the <id> tag (aapt2 only) nor android:lStar (API 31; framework-res is API 29)
      sed -i -E -e 's#<id name="([^"]+)" */>#<item name="\1" type="id"/>#g' \
                -e 's#<attr name="android:lStar" */>#<attr format="float" name="android_lStar"/>#g' "$f"
    fi
  done
  if [ -d "$d/res" ]; then S="$S -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" $S -I "$FW" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$(echo "$P" | cut -c2-)"
