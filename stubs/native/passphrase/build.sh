#!/bin/sh
# Builds the stand-in password-tester library for this machine into
# <project>/target/native/libBraladexPasswordTester.so (found through -Djava.library.path).
set -e
here=$(cd "$(dirname "$0")" && pwd)
project=$(cd "$here/../../.." && pwd)
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$project/target/native"
cc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  "$here/passphrase.c" -o "$project/target/native/libBraladexPasswordTester.so"
