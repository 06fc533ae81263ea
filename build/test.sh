#!/usr/bin/env bash
# The one command that builds the app and runs its tests: puts the AARs' classes on the class path
# (skipped when unchanged), then Maven builds (R by aapt2, Kotlin, Java) and runs the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/install-aars.sh aars.txt
bash build/install-aars.sh aars-test.txt
mvn -B test "$@"
