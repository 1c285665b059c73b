#!/bin/sh
# Builds the stand-in "sqliteJni" library for this machine into <project>/target/native/libsqliteJni.so,
# over Debian's libsqlite3 (package libsqlite3-dev).
set -e
here=$(cd "$(dirname "$0")" && pwd)
project=$(cd "$here/../../.." && pwd)
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$project/target/native"
cc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  "$here/sqlitejni.c" -lsqlite3 -o "$project/target/native/libsqliteJni.so"
