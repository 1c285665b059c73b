#!/usr/bin/env python3
"""Build step: links the app's resources with those of the AARs in target/aars (aapt2 from Debian).

Writes target/resources.ap_ (assets inside), the merged manifest, R classes into
target/generated-sources/r (aapt2's full R for the app package; for each other package the code
reads R from, an R with the names the code reads; one R per library package from its AAR's R.txt
with the linked values) and
target/test-config/com/android/tools/test_config.properties for Robolectric.
Skips the work when no input changed."""
import concurrent.futures, hashlib, os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

APP_PACKAGE = "cz.garrimex.sazkabet"
# Packages the code imports R from (besides android.R and the libraries' own R classes).
R_PACKAGES = """
resources app velderio user app.di app.user3 cz.garrimex.sazkabet.eventstate.view
cz.garrimex.sazkabet.home res app.ui design webresources app.resources dimensions designsystem
settings betting app.common commonui statistics stories cz.garrimex.sazkabet.betting events
navgraph localization cz.garrimex.sazkabet.core pdfviewer common otp ui account theme ag
cz.garrimex.sazkabet.user en cz.garrimex.sazkabet.velderio.events.detail.media.sportradar
app.ui.layout
""".split()
RES_TYPES = ("anim", "animator", "array", "attr", "bool", "color", "dimen", "drawable", "font", "fraction",
             "id", "integer", "interpolator", "layout", "menu", "mipmap", "navigation", "plurals", "raw",
             "string", "style", "styleable", "transition", "xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_ALL = os.path.expanduser("~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/"
                                 "android-all-15-robolectric-14663667-2.jar")
ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
work = "target/res"
gen = "target/generated-sources/r"
apk = os.path.abspath("target/resources.ap_")
merged_manifest = os.path.abspath(work + "/AndroidManifest.xml")
config = "target/test-config/com/android/tools/test_config.properties"


def run(cmd):
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if p.returncode != 0:
        sys.exit("resources.py: %s failed:\n%s" % (cmd[:2], p.stdout))


def stat_key(paths):
    h = hashlib.sha1()
    for p in paths:
        st = os.stat(p)
        h.update(("%s %d %d\n" % (p, st.st_size, st.st_mtime_ns)).encode())
    return h.hexdigest()


def files_under(d):
    return sorted(os.path.join(dp, f) for dp, _, fs in os.walk(d) for f in fs) if os.path.isdir(d) else []


def code_r_names():
    """Every R.<type>.<name> the code reads (under any alias of R)."""
    pat = re.compile(r"\b\w*R\.(%s)\.(\w+)" % "|".join(RES_TYPES))
    names = set()
    for f in files_under("src/main/java"):
        if f.endswith((".kt", ".java")):
            with open(f, encoding="utf-8", errors="replace") as fh:
                names.update(pat.findall(fh.read()))
    return names


# ---- the framework extension: public framework resources newer than framework-res.apk (API 29)

def class_int_constants(data):
    """Static final int fields of a class file: name -> value."""
    count = struct.unpack(">H", data[8:10])[0]
    pool, i, pos = [None] * count, 1, 10
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            pool[i] = data[pos + 3:pos + 3 + n].decode("utf-8", "replace")
            pos += 3 + n
        elif tag == 3:
            pool[i] = struct.unpack(">i", data[pos + 1:pos + 5])[0]
            pos += 5
        elif tag in (4, 9, 10, 11, 12, 17, 18):
            pos += 5
        elif tag in (5, 6):
            pos += 9
            i += 1
        elif tag in (7, 8, 16, 19, 20):
            pos += 3
        elif tag == 15:
            pos += 4
        else:
            raise ValueError("constant pool tag %d" % tag)
        i += 1
    pos += 6
    pos += 2 + 2 * struct.unpack(">H", data[pos:pos + 2])[0]
    fields, n_fields = {}, struct.unpack(">H", data[pos:pos + 2])[0]
    pos += 2
    for _ in range(n_fields):
        _, name, desc, attrs = struct.unpack(">HHHH", data[pos:pos + 8])
        pos += 8
        for _ in range(attrs):
            aname, alen = struct.unpack(">HI", data[pos:pos + 6])
            if pool[aname] == "ConstantValue" and pool[desc] == "I":
                fields[pool[name]] = pool[struct.unpack(">H", data[pos + 6:pos + 8])[0]]
            pos += 6 + alen
    return fields


FW_VALUES = {"attr": '<attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>',
             "color": '<color name="%s">#00000000</color>', "dimen": '<dimen name="%s">0dp</dimen>',
             "string": '<string name="%s"></string>', "bool": '<bool name="%s">false</bool>',
             "integer": '<integer name="%s">0</integer>', "id": '<item type="id" name="%s"/>',
             "style": '<style name="%s"/>', "drawable": '<drawable name="%s">#00000000</drawable>',
             "array": '<array name="%s"/>', "fraction": '<fraction name="%s">0%%</fraction>',
             "plurals": '<plurals name="%s"><item quantity="other"></item></plurals>'}


def framework_extension(out_apk):
    old = set()
    dump = subprocess.run(["aapt2", "dump", "resources", FRAMEWORK], stdout=subprocess.PIPE, text=True).stdout
    for m in re.finditer(r"resource 0x[0-9a-f]+ (\w+)/(\S+)", dump):
        old.add((m.group(1), m.group(2)))
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    with zipfile.ZipFile(ANDROID_ALL) as z:
        for t in sorted(FW_VALUES):
            try:
                fields = class_int_constants(z.read("android/R$%s.class" % t))
            except KeyError:
                continue
            for name, value in sorted(fields.items(), key=lambda kv: kv[1]):
                rname = name.replace("_", ".") if t == "style" else name
                if (t, rname) in old or (t, name) in old:
                    continue
                lines.append("  " + FW_VALUES[t] % rname)
                lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, rname, value))
    lines.append("</resources>")
    d = work + "/fwext"
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d + "/res/values")
    with open(d + "/res/values/public.xml", "w") as f:
        f.write("\n".join(lines) + "\n")
    with open(d + "/AndroidManifest.xml", "w") as f:
        f.write('<manifest xmlns:android="%s" package="android"/>\n' % ANDROID_NS)
    run(["aapt2", "compile", "--dir", d + "/res", "-o", d + "/fwext.flata"])
    run(["aapt2", "link", "-x", "-I", FRAMEWORK, "--manifest", d + "/AndroidManifest.xml",
         "-o", out_apk, d + "/fwext.flata"])


# ---- the AARs

def unpack_aar(aar, d):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n.endswith("/"):
                continue
            if n.startswith(("res/", "assets/")) or n in ("AndroidManifest.xml", "R.txt"):
                z.extract(n, d)


def expand_macros(res_dirs):
    """aapt2 2.19 doesn't know <macro>: put each macro's text where it is used."""
    macro_re = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)
    macros, value_files = {}, []
    for res in res_dirs:
        for f in files_under(res):
            if f.endswith(".xml"):
                value_files.append(f)
                if os.path.basename(os.path.dirname(f)).startswith("values"):
                    with open(f, encoding="utf-8") as fh:
                        for m in macro_re.finditer(fh.read()):
                            macros[m.group(1)] = m.group(2).strip()
    if not macros:
        return
    use_re = re.compile(r"@macro/([\w.]+)")
    for _ in range(5):
        macros = {k: use_re.sub(lambda m: macros.get(m.group(1), m.group(0)), v) for k, v in macros.items()}
    for f in value_files:
        with open(f, encoding="utf-8") as fh:
            text = fh.read()
        new = macro_re.sub("", text)
        new = use_re.sub(lambda m: macros[m.group(1)], new)
        if new != text:
            with open(f, "w", encoding="utf-8") as fh:
                fh.write(new)


def read_r_txt(path):
    syms = {}
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            parts = line.split(None, 3)
            if len(parts) == 4:
                syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def write_r(package, syms):
    """An R.java in package with the given {(type, name): (jtype, value)}."""
    by_type = {}
    for (t, n), v in syms.items():
        by_type.setdefault(t, []).append((n, v))
    out = ["/* Generated by scripts/resources.py from the linked resources. */", "package %s;" % package, "",
           "public final class R {", "  private R() {}"]
    for t in sorted(by_type):
        out.append("  public static final class %s {" % t)
        out.append("    private %s() {}" % t)
        for n, (jt, v) in sorted(by_type[t]):
            if jt == "int[]":
                out.append("    public static final int[] %s = %s;" % (n, v))
            else:
                out.append("    public static final int %s = %s;" % (n, v))
        out.append("  }")
    out.append("}")
    path = os.path.join(gen, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    text = "\n".join(out) + "\n"
    if not os.path.exists(path) or open(path).read() != text:
        with open(path, "w") as f:
            f.write(text)


# ---- the merged manifest

def strip_tools(el):
    for k in [k for k in el.attrib if k.startswith("{%s}" % TOOLS_NS)]:
        del el.attrib[k]
    for c in list(el):
        if c.get("{%s}node" % TOOLS_NS) == "remove" or c.tag in ("queries", "property"):
            el.remove(c)
        else:
            strip_tools(c)


def merge_manifest(lib_manifests, out):
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", TOOLS_NS)
    name = "{%s}name" % ANDROID_NS
    app_root = ET.parse("src/main/AndroidManifest.xml").getroot()
    app_el = app_root.find("application")
    seen = {(c.tag, c.get(name)): c for c in list(app_root) + list(app_el)}
    for path in lib_manifests:
        lib = ET.parse(path).getroot()
        pkg = lib.get("package")
        for c in lib:
            if c.tag in ("uses-permission", "uses-permission-sdk-23", "permission") and (c.tag, c.get(name)) not in seen:
                seen[(c.tag, c.get(name))] = c
                app_root.insert(list(app_root).index(app_el), c)
        for c in (lib.find("application") if lib.find("application") is not None else []):
            if c.get(name, "").startswith("."):
                c.set(name, pkg + c.get(name))
            if c.get("{%s}node" % TOOLS_NS) == "remove":
                continue
            same = seen.get((c.tag, c.get(name)))
            if same is None:
                seen[(c.tag, c.get(name))] = c
                app_el.append(c)
                continue
            # the same component in several libraries (startup, Firebase discovery): join their meta-data
            have = {(m.tag, m.get(name)) for m in same}
            same.extend(m for m in c if m.tag == "meta-data" and (m.tag, m.get(name)) not in have)
    strip_tools(app_root)
    text = ET.tostring(app_root, encoding="unicode").replace("${applicationId}", APP_PACKAGE)
    with open(out, "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n' + text + "\n")


# ---- the step

def main():
    if not os.path.isdir("target/aars"):
        return
    aars = sorted(os.path.join("target/aars", a) for a in os.listdir("target/aars") if a.endswith(".aar"))
    app_res = files_under("src/main/res")
    names = code_r_names()
    key = stat_key([__file__, "src/main/AndroidManifest.xml"] + aars + app_res + files_under("src/main/assets")) \
        + repr(sorted(names))
    key_file = work + "/.key"
    outputs = [apk, merged_manifest, config, os.path.join(gen, APP_PACKAGE.replace(".", "/"), "R.java")]
    if all(os.path.exists(p) for p in outputs) and os.path.exists(key_file) and open(key_file).read() == key:
        return
    os.makedirs(work + "/aars", exist_ok=True)

    fwext = work + "/fwext.apk"
    if not os.path.exists(fwext):
        framework_extension(fwext)

    def prepare(aar):
        stem = os.path.basename(aar)[:-4]
        d = os.path.join(work, "aars", stem)
        k = stat_key([aar, __file__])
        if not (os.path.exists(d + "/.key") and open(d + "/.key").read() == k):
            unpack_aar(aar, d)
            if os.path.isdir(d + "/res") and files_under(d + "/res"):
                expand_macros([d + "/res"])
                run(["aapt2", "compile", "--dir", d + "/res", "-o", d + "/res.flata"])
            with open(d + "/.key", "w") as f:
                f.write(k)
        return d

    with concurrent.futures.ThreadPoolExecutor(os.cpu_count() or 4) as ex:
        libs = list(ex.map(prepare, aars))

    app_flata = work + "/app.flata"
    if os.path.exists(app_flata):
        os.remove(app_flata)
    if app_res:
        run(["aapt2", "compile", "--dir", "src/main/res", "-o", app_flata])

    merge_manifest([d + "/AndroidManifest.xml" for d in libs if os.path.exists(d + "/AndroidManifest.xml")],
                   merged_manifest)

    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    r_txt = work + "/R.txt"
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "-I", fwext, "--manifest", merged_manifest, "-o", apk,
           "--java", gen, "--output-text-symbols", r_txt, "--auto-add-overlay", "--no-version-vectors",
           "--warn-manifest-validation"]
    # Resource ids that the code holds as numbers keep those numbers (name = id, one a line).
    if os.path.exists("src/main/stable-ids.txt"):
        cmd += ["--stable-ids", "src/main/stable-ids.txt"]
    for d in libs + ["src/main"]:
        if os.path.isdir(d + "/assets"):
            cmd += ["-A", d + "/assets"]
    for d in libs:
        if os.path.exists(d + "/res.flata"):
            cmd += ["-R", d + "/res.flata"]
    if app_res:
        cmd += ["-R", app_flata]
    run(cmd)

    linked = read_r_txt(r_txt)
    # The packages the code reads R from: what the code reads of the linked table (the app's own
    # package gets aapt2's full R above).
    lib_pkgs = {}
    for d in libs:
        if os.path.exists(d + "/AndroidManifest.xml"):
            pkg = ET.parse(d + "/AndroidManifest.xml").getroot().get("package")
            lib_pkgs.setdefault(pkg, {}).update(read_r_txt(d + "/R.txt"))
    used = {k: v for k, v in linked.items() if k in names}
    for pkg in R_PACKAGES:
        if pkg != APP_PACKAGE and pkg not in lib_pkgs:
            write_r(pkg, used)
    # The libraries' own R classes: their R.txt symbols with the linked values.
    for pkg, syms in lib_pkgs.items():
        have = {k: linked[k] for k in syms if k in linked}
        if have and pkg != APP_PACKAGE:
            write_r(pkg, have)

    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (apk, merged_manifest, APP_PACKAGE))
    with open(key_file, "w") as f:
        f.write(key)


if __name__ == "__main__":
    main()
