#!/bin/bash
# Finds which of the listed source files compile as they are against the worktree's built classes (and each
# other): compiles them with no sourcepath, drops files with errors, repeats until none are left.
#   cd <worktree>; /tmp/dev/asis.sh ENTRIES_FILE OUT_FILE     (paths relative to the worktree)
# Needs target/classes and target/cp.txt (run .ci/closure.sh once on any file to make cp.txt).
# Then drop from OUT_FILE the files whose class is already in target/classes (a copy), and
# `.ci/excludes.py add --from OUT_FILE`.
IN=$1; OUT=$2; TMP=$(mktemp -d)
cp "$IN" "$OUT"
for i in $(seq 1 30); do
  n=$(wc -l < "$OUT"); [ "$n" -eq 0 ] && break
  rm -rf "$TMP/out"; mkdir -p "$TMP/out"
  javac -J-Xmx3g -nowarn -XDsuppressNotes -Xmaxerrs 100000 -encoding UTF-8 --release 17 -implicit:none \
    -cp "target/classes:$(cat target/cp.txt)" -sourcepath /nonexistent -d "$TMP/out" $(cat "$OUT") 2> "$TMP/log"
  bad=$(grep -oP "^[^ :]+\.java(?=:[0-9]+: error)" "$TMP/log" | sort -u)
  echo "round $i: $n files, $(echo -n "$bad" | grep -c .) with errors"
  [ -z "$bad" ] && break
  grep -vxF -f <(echo "$bad") "$OUT" > "$TMP/next"; mv "$TMP/next" "$OUT"
done
rm -rf "$TMP"; wc -l < "$OUT"
