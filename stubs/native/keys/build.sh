#!/bin/sh
# Builds the stand-in "keys" library for this machine into <project>/target/native/libkeys.so.
# Run the JVM with -Djava.library.path=<project>/target/native so System.loadLibrary("keys") finds it.
set -e
here=$(cd "$(dirname "$0")" && pwd)
project=$(cd "$here/../../.." && pwd)
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$project/target/native"
cc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  "$here/keys.c" -o "$project/target/native/libkeys.so"
