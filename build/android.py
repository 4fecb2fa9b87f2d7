#!/usr/bin/env python3
"""The Android steps of the Maven build, run in `initialize` (pom.xml, execution android-resources).

Maven resolves the AARs but puts none on a class path and knows nothing of Android resources, so:
 1. each AAR's classes.jar and libs/*.jar are unpacked into target/classes (test-only AARs, such as
    androidx.test:monitor, into target/test-classes);
 2. each AAR's res/ is copied, rewritten where Debian's aapt (v1, API 29 framework) can't read it;
 3. aapt makes R for the app and for every library package, and the resource package (.ap_);
 4. the assets are merged and Robolectric's com/android/tools/test_config.properties is written.

usage: android.py <project dir> <framework-res.apk>
"""
import os, re, shutil, subprocess, sys, zipfile

APP_PACKAGE = 'com.lanvodex.ibdapp'
MIN_SDK, TARGET_SDK = '23', '34'

base, framework = os.path.abspath(sys.argv[1]), sys.argv[2]
target = os.path.join(base, 'target')
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')
work = os.path.join(target, 'android')
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
app_res = os.path.join(base, 'src/main/res')
app_assets = os.path.join(base, 'src/main/assets')


def classpath(name):
    with open(os.path.join(target, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


main_aars = [p for p in classpath('classpath-main.txt') if p.endswith('.aar')]
test_aars = [p for p in classpath('classpath-test.txt') if p.endswith('.aar') and p not in main_aars]


def unpack_jar(data, into):
    import io
    entries = []
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith('/') or entry.upper().startswith('META-INF/MANIFEST') \
                    or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA)$', entry, re.I):
                continue
            out = os.path.join(into, entry)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(jar.read(entry))
            entries.append(entry)
    return entries


def unpack_classes(aar, into):
    stamp = os.path.join(into, 'META-INF', 'aar', os.path.basename(aar) + '.unpacked')
    if os.path.exists(stamp):
        listed = [e for e in open(stamp).read().split('\n') if e]
        if listed and all(os.path.exists(os.path.join(into, e)) for e in listed):
            return
    entries = []
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', entry):
                entries += unpack_jar(z.read(entry), into)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    with open(stamp, 'w') as f:  # the list of unpacked files, which tools/excludes.py keeps
        f.write('\n'.join(entries))


for aar in main_aars:
    unpack_classes(aar, classes)
for aar in test_aars:
    unpack_classes(aar, test_classes)

# ---- framework (API 29) attribute names, for styleables that name newer android: attributes ----
framework_attrs = set()
dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
for m in re.finditer(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)', dump):
    framework_attrs.add(m.group(1))


def version_qualifier(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text, macros):
    # <id name="x"/> is read by aapt v1 only as <item type="id" .../>
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'<item type="id" name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # fraction dimens
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%p?)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    # <macro> is newer than aapt v1: drop it here, its uses are inlined below
    text = re.sub(r'<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', text)
    text = replace_macros(text, macros)

    def styleable(m):
        body = m.group(0)
        # android: attrs inside declare-styleable take no format
        body = re.sub(r'<attr\s+(?:format="[^"]*"\s+)?name="(android:\w+)"\s*(?:format="[^"]*"\s*)?',
                      r'<attr name="\1" ', body)

        def newer(a):
            name = a.group(1)
            if name in framework_attrs:
                return a.group(0)
            return '<attr name="android_%s" format="reference|color|dimension|float|integer|string|boolean"/>' % name
        return re.sub(r'<attr\s+name="android:(\w+)"\s*/>', newer, body)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    return text


def replace_macros(text, macros):
    return re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)


def newer_android_attrs(text):
    """android:X attributes that API 29 lacks are dropped from non-values resources."""
    def attr(m):
        return m.group(0) if m.group(1) in framework_attrs else ''
    return re.sub(r'\s+android:(\w+)="[^"]*"', attr, text)


def copy_res(src, dest):
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                text = open(os.path.join(root, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(src)):
        if version_qualifier(folder) >= 30:
            continue
        out_dir = os.path.join(dest, folder)
        os.makedirs(out_dir, exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            out = os.path.join(out_dir, f)
            if not f.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            if folder.startswith('values'):
                text = rewrite_values(text, macros)
            else:
                text = replace_macros(text, macros)
                text = newer_android_attrs(text)
                if folder.startswith('layout'):
                    text = re.sub(r'"@id/', '"@+id/', text)
            with open(out, 'w', encoding='utf-8') as o:
                o.write(text)


# the packages whose R class the source tree already holds
tree_r = set()
for root_dir in ('src/main/java', 'stubs'):
    top = os.path.join(base, root_dir)
    for root, _, files in os.walk(top):
        if 'R.java' in files:
            tree_r.add(os.path.relpath(root, top).replace(os.sep, '.'))

shutil.rmtree(work, ignore_errors=True)
# copy-sources (generate-sources) fills this again, less the files that pom.xml keeps out
shutil.rmtree(os.path.join(target, 'src-main'), ignore_errors=True)
os.makedirs(work)
res_dirs, packages = [], []
merged_assets = os.path.join(work, 'assets')
os.makedirs(merged_assets)
for i, aar in enumerate(main_aars):
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        pkg = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
        r_txt = z.read('R.txt').strip() if 'R.txt' in names else b''
        if r_txt and pkg not in tree_r and pkg != APP_PACKAGE and pkg not in packages:
            packages.append(pkg)
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        assets = [n for n in names if n.startswith('assets/') and not n.endswith('/')]
        for n in assets:
            out = os.path.join(merged_assets, n[len('assets/'):])
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(n))
        if not res:
            continue
        raw = os.path.join(work, 'raw', '%03d' % i)
        for n in res:
            z.extract(n, raw)
    dest = os.path.join(work, 'res', '%03d-%s' % (i, os.path.basename(aar)[:-4]))
    copy_res(os.path.join(raw, 'res'), dest)
    res_dirs.append(dest)
if os.path.isdir(app_assets):
    shutil.copytree(app_assets, merged_assets, dirs_exist_ok=True)

gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, 'resources.ap_')
if os.path.exists(apk):
    os.remove(apk)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', manifest, '-I', framework, '--min-sdk-version', MIN_SDK, '--target-sdk-version', TARGET_SDK,
       '-J', gen, '--output-text-symbols', work, '-F', apk]
if os.path.isdir(app_res):
    cmd += ['-S', app_res]
for d in res_dirs:
    cmd += ['-S', d]
if packages:
    cmd += ['--extra-packages', ':'.join(packages)]
if os.path.isdir(merged_assets):
    cmd += ['-A', merged_assets]
result = subprocess.run(cmd, capture_output=True, text=True)
sys.stdout.write(result.stdout)
sys.stderr.write(result.stderr)
if result.returncode:
    sys.exit('aapt failed')

config = os.path.join(test_classes, 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n'
            'android_custom_package=%s\n' % (manifest, merged_assets, apk, APP_PACKAGE))
