#!/usr/bin/env bash
# Puts the classes of every AAR in a list on Maven's class path. Maven puts no AAR on a class
# path, so each AAR of the list (aars.txt, or aars-test.txt for test scope) is fetched without
# transitives, unpacked under build/.aars/<group>_<artifact>/ (its res/ and manifest feed aapt2),
# and all their classes.jar are merged into one jar installed as local.aar:<list name>:1.
# Skips itself when the list is unchanged since the last run.
set -euo pipefail
cd "$(dirname "$0")"
# One run at a time: a second run waits, so no run merges from a half-unpacked folder.
mkdir -p .aars; exec 9>.aars/.lock; flock 9
list=${1:-aars.txt}
name=$(basename "$list" .txt)
out=.aars
stamp=$out/$name.stamp
if [ -f "$stamp" ] && cmp -s "$list" "$stamp" && [ -f ~/.m2/repository/local/aar/$name/1/$name-1.jar ]; then exit 0; fi
mkdir -p $out/fetched
deps=$(grep -v '^#' "$list" | grep . | while IFS=: read -r g a v; do
  echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"; done)
sed "s|<!--DEPS-->|$(echo $deps | sed 's/|/\\|/g')|" pom.xml > $out/$name.xml
mvn -B -q -f $out/$name.xml dependency:copy-dependencies -DexcludeTransitive=true -DoutputDirectory=fetched
merged=$out/$name-classes
[ "$name" = aars ] && rm -f $out/stripped-attrs.txt
rm -rf "$merged"; mkdir -p "$merged"
grep -v '^#' "$list" | grep . | while IFS=: read -r g a v; do
  dir=$out/${g}_$a
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && unzip -q -o "../fetched/$a-$v.aar")
  # Framework attributes newer than the framework-res.apk aapt2 links against (android:lStar).
  python3 framework-attrs.py strip "$dir"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then
      unzip -q -o "$j" -x 'META-INF/*' -d "$merged" || [ $? -eq 11 ]
      # Kotlin finds top-level functions (bundleOf, viewModels...) through META-INF/*.kotlin_module.
      unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$merged" 2>/dev/null || true
    fi
  done
done
(cd "$merged" && jar cf "../$name.jar" .)
mvn -B -q install:install-file -Dfile=$out/$name.jar -DgroupId=local.aar -DartifactId=$name -Dversion=1 -Dpackaging=jar -DgeneratePom=true
cp "$list" "$stamp"
