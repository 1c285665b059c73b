#!/bin/bash
# Developer tool: compiles, adds every source file that has a compile error to left-out.txt, and
# repeats until the build compiles. Take files off left-out.txt first to try bringing them in.
# Usage: scripts/fixpoint.sh [project dir]   (progress in target/fixpoint.progress; each round's
# errors stay in target/fixpoint-round<N>.log)
cd "${1:-$(dirname "$0")/..}" || exit 1
export MAVEN_OPTS="${MAVEN_OPTS_FIXPOINT:--Xmx10g -Xss8m}"
src="$PWD/target/included-sources/"
mkdir -p target
for i in $(seq 1 60); do
  mvn -B -o -q compile -Dmaven.test.skip=true > target/fixpoint.log 2>&1
  rc=$?
  cp target/fixpoint.log target/fixpoint-round$i.log
  new=$(grep -oE "^\[ERROR\] (file://)?$src[^:]+" target/fixpoint.log | sed -E "s#^\[ERROR\] (file://)?$src##" | sort -u)
  n=$(echo -n "$new" | grep -c .)
  echo "round $i rc=$rc new=$n left=$(wc -l < left-out.txt) $(date +%T)" >> target/fixpoint.progress
  if [ "$rc" = 0 ]; then echo DONE >> target/fixpoint.progress; exit 0; fi
  if [ "$n" = 0 ]; then echo "STUCK: see target/fixpoint.log" >> target/fixpoint.progress; exit 1; fi
  { cat left-out.txt; echo "$new"; } | grep . | LC_ALL=C sort -u > target/left-out.tmp && mv target/left-out.tmp left-out.txt
done
