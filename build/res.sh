#!/usr/bin/env bash
# Makes R: Debian's aapt2 compiles the res/ of every library AAR (unpacked by install-aars.sh) and
# the app's src/main/res, then links them against the framework into target/resources.apk and
# R.java files (the app's uk.co.dranora.R and, with the same ids, each library's R).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$root/target}
out=$target/aapt
gen=$target/generated-sources/r
mkdir -p "$out/lib" "$gen"
packages=()
links=()
for dir in "$root"/build/.aars/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    flat=$out/lib/$pkg.zip
    [ -f "$flat" ] || aapt2 compile --dir "$dir/res" -o "$flat"
    links+=(-R "$flat")
  fi
done
rm -f "$out/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$out/app.zip"
rm -rf "$gen"; mkdir -p "$gen"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
  --manifest "$root/src/main/AndroidManifest.xml" --java "$gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  "${links[@]}" -R "$out/app.zip" -o "$target/resources.apk"
