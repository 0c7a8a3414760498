#!/bin/bash
# Compiles the given .java files and every source file they reach, against a built tree, and lists the
# source files that it compiled: the closure that they need in the build.
#   .ci/closure.sh [-b BUILD_DIR] [-o LIST] FILE.java...
# BUILD_DIR (default target): a tree built with `mvn -Dbuild.dir=BUILD_DIR compile` (its classes and R).
# Classes already built come from BUILD_DIR/classes unless their source is newer; the rest are looked up in
# this order: generated R, stubs, src/main/java (the files left out of the build included).
# Errors go to stderr; LIST (default BUILD_DIR/closure.txt) gets one project-relative path a line.
# Then `.ci/excludes.py add --from LIST` brings them into the build.
set -uo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
BUILD="$ROOT/target"; LIST=""
while getopts "b:o:" o; do case $o in b) BUILD="$(realpath "$OPTARG")";; o) LIST="$OPTARG";; *) exit 2;; esac; done
shift $((OPTIND-1))
LIST="${LIST:-$BUILD/closure.txt}"
[ -d "$BUILD/classes" ] || { echo "closure: build first: mvn -B -ntp compile -Dbuild.dir=$BUILD" >&2; exit 2; }
if [ ! -s "$BUILD/cp.txt" ]; then
  (cd "$ROOT" && mvn -q -B -ntp -o dependency:build-classpath -Dbuild.dir="$BUILD" -Dmdep.outputFile="$BUILD/cp.txt" >&2)
fi
SP="$BUILD/generated-sources/r:$ROOT/stubs/src/main/java:$ROOT/src/main/java"
OUT="$(mktemp -d)"
javac -J-Xmx3g -nowarn -XDsuppressNotes -Xmaxerrs 100000 -encoding UTF-8 --release 17 -verbose \
  -cp "$BUILD/classes:$(cat "$BUILD/cp.txt")" -sourcepath "$SP" -d "$OUT" "$@" 2> "$OUT.log"
rc=$?
grep -v '^\[' "$OUT.log" >&2
grep -o '^\[parsing started [A-Za-z]*FileObject\[[^]]*' "$OUT.log" | sed 's/.*FileObject\[//; s#:#/#' \
  | sed "s#^$ROOT/##" | grep -E '^(stubs/)?src/main/java/' | sort -u > "$LIST"
echo "closure: $(wc -l < "$LIST") files in $LIST; $(grep -c ' error' "$OUT.log" 2>/dev/null) error lines" >&2
rm -rf "$OUT"; mv "$OUT.log" "$LIST.log"
exit $rc
