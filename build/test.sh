#!/usr/bin/env bash
# The one command that builds the app and runs its tests: puts the AARs' classes on the class path
# (skipped when unchanged), then Maven builds (R by aapt2, Kotlin, Java) and runs the tests. The build
# and the tests are two Maven runs (Kotlin compiled in the first, without a daemon), so that the
# compilers' memory is given back before the test JVMs start.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/install-aars.sh aars.txt
bash build/install-aars.sh aars-test.txt
mvn -B test-compile -Dkotlin.compiler.daemon=false "$@"
MAVEN_OPTS="${MAVEN_OPTS:--Xmx1g}" mvn -B surefire:test "$@"
