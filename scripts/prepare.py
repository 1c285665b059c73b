#!/usr/bin/env python3
"""Build step: links every source file under src/main/java that left-out.txt does not name into
target/included-sources, and unpacks each AAR's classes.jar and libs/*.jar into target/classes."""
import os, shutil, subprocess, sys, zipfile
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
left_out = {l.strip() for l in open("left-out.txt") if l.strip() and not l.startswith("#")}
dest = "target/included-sources"
shutil.rmtree(dest, ignore_errors=True)
for d, _, files in os.walk("src/main/java"):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), "src/main/java")
        if rel in left_out or not f.endswith((".kt", ".java")):
            continue
        os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
        os.symlink(os.path.abspath(os.path.join(d, f)), os.path.join(dest, rel))
os.makedirs("target/classes", exist_ok=True)
stamp = "target/aars/.unpacked-files"
# The AARs are unpacked again when the set of them changes (a library added to the pom).
aar_names = "target/aars/.unpacked-aars"
aars_now = "\n".join(sorted(a for a in os.listdir("target/aars") if a.endswith(".aar"))) if os.path.isdir("target/aars") else ""
if os.path.exists(stamp) and (not os.path.exists(aar_names) or open(aar_names).read() != aars_now):
    os.remove(stamp)
if os.path.isdir("target/aars") and not os.path.exists(stamp):
    unpacked = []
    for aar in sorted(os.listdir("target/aars")):
        if not aar.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join("target/aars", aar)) as z:
            for name in z.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    with zipfile.ZipFile(z.open(name)) as inner:
                        for entry in inner.namelist():
                            if not entry.endswith("/") and not entry.startswith("META-INF/versions/") and entry != "module-info.class":
                                inner.extract(entry, "target/classes")
                                unpacked.append(entry)
    with open(stamp, "w") as f:
        f.write("\n".join(unpacked))
    with open(aar_names, "w") as f:
        f.write(aars_now)
# Classes compiled by an earlier build go, so that a file that is left out now can't be used
# through its old class files; only the AARs' classes stay.
if os.path.exists(stamp):
    keep = set(open(stamp).read().split("\n"))
    for d, _, files in os.walk("target/classes"):
        for f in files:
            path = os.path.join(d, f)
            if os.path.relpath(path, "target/classes") not in keep:
                os.remove(path)
# Robolectric's own AARs (androidx.test) go onto the test class path
if os.path.isdir("target/test-aars") and not os.path.exists("target/test-aars/.unpacked"):
    for aar in sorted(os.listdir("target/test-aars")):
        if aar.endswith(".aar"):
            with zipfile.ZipFile(os.path.join("target/test-aars", aar)) as z, zipfile.ZipFile(z.open("classes.jar")) as inner:
                inner.extractall("target/test-classes", [e for e in inner.namelist() if not e.startswith("META-INF/")])
    open("target/test-aars/.unpacked", "w").close()
# resources, R classes and Robolectric's test config
subprocess.run([sys.executable, "scripts/resources.py"], check=True)
# the stand-in for the native keys library (stubs/native/keys), which NdkSecretsProvider loads
if not os.path.exists("target/native/libkeys.so"):
    subprocess.run(["sh", "stubs/native/keys/build.sh"], check=True)
# and for the password tester's native routine (stubs/native/passphrase)
if not os.path.exists("target/native/libBraladexPasswordTester.so"):
    subprocess.run(["sh", "stubs/native/passphrase/build.sh"], check=True)
# and for the bundled SQLite driver's native library (stubs/native/sqlite)
if not os.path.exists("target/native/libsqliteJni.so"):
    subprocess.run(["sh", "stubs/native/sqlite/build.sh"], check=True)
