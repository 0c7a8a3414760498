#!/bin/bash
# Runs a command once one of N machine-wide slots is free (default 3), so that helpers' builds sharing one
# machine don't run it out of memory:  .ci/slot.sh mvn -B -ntp test -Dbuild.dir=/tmp/build-x ...
N="${SLOTS:-3}"
while true; do
  for i in $(seq 1 "$N"); do
    exec 9>"/tmp/.build-slot.$i"
    if flock -n 9; then "$@"; exit $?; fi
  done
  sleep 5
done
