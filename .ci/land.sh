#!/bin/bash
# Lands a helper's worktree branch on main, one landing at a time: the branch must already hold main
# (else .ci/merge-main.py merges it in, the pom's excludes as the union of both sides); the whole build and every test run here first; then main moves forward.
#   .ci/land.sh            (from the helper's worktree)
set -euo pipefail
cd "$(git rev-parse --show-toplevel)"
BR="$(git rev-parse --abbrev-ref HEAD)"
MAIN="$(git worktree list --porcelain | awk '/^worktree /{w=$2} /^branch refs\/heads\/main$/{print w}')"
[ -z "$(git status --porcelain --untracked-files=no)" ] || { echo "land: commit first"; exit 1; }
exec 9>/tmp/.land.lock; flock 9
.ci/merge-main.py || { echo "land: main has moved and does not merge by itself: git merge main, resolve, then again"; exit 1; }
.ci/excludes.py check
../shared/limits
MAVEN_OPTS=-Xmx2g .ci/slot.sh mvn -B -ntp test -DforkCount=3 > target/land.log 2>&1 || { tail -60 target/land.log; echo "land: red"; exit 1; }
grep -E "Tests run:.*Fail" target/land.log | tail -1 || true
git -C "$MAIN" merge --ff-only "$BR"
echo "land: main is now $(git rev-parse --short HEAD)"
