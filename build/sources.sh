#!/usr/bin/env bash
# Lays target/sources as links to every file of src/main/java except those named in
# build/not-built.txt (first-commit files not yet brought in), plus the library stand-ins of
# stubs/android, then makes R (build/res.sh).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
out=${1:-$root/target}
rm -rf "$out/sources"; mkdir -p "$out/sources"
(cd src/main/java && find . -type f | sed 's|^\./||') | grep -vxF -f <(grep -v '^#' build/not-built.txt | grep .) | while read -r f; do
  mkdir -p "$out/sources/$(dirname "$f")"; ln -s "$root/src/main/java/$f" "$out/sources/$f"; done
if [ -d stubs/android ]; then
  (cd stubs/android && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while read -r f; do
    mkdir -p "$out/sources/$(dirname "$f")"; ln -s "$root/stubs/android/$f" "$out/sources/$f"; done
fi
bash build/res.sh "$out"
