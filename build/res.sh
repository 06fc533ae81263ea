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
# Library AARs (unpacked by install-aars.sh), then the resources of the SDK stand-ins in stubs/res
# (recompiled every time: they are few and may change).
for dir in "$root"/build/.aars/*/ "$root"/stubs/res/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    flat=$out/lib/$pkg.zip
    case "$dir" in "$root"/stubs/*) rm -f "$flat" ;; esac
    # Compiled again when the library was unpacked anew (a changed version).
    if [ ! -f "$flat" ] || [ "$dir" -nt "$flat" ]; then aapt2 compile --dir "$dir/res" -o "$flat"; fi
    links+=(-R "$flat")
  fi
done
rm -f "$out/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$out/app.zip"
rm -rf "$gen"; mkdir -p "$gen"
# Resource ids that the code names by number keep those numbers (build/stable-ids.txt).
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
  --stable-ids "$root/build/stable-ids.txt" \
  --manifest "$root/src/main/AndroidManifest.xml" --java "$gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  "${links[@]}" -R "$out/app.zip" -o "$target/resources.apk"
# Put back into R the framework attributes stripped from the library styleables.
python3 "$root/build/framework-attrs.py" fix "$gen"
