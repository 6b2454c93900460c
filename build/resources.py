#!/usr/bin/env python3
"""Resource step of the build (Maven runs it in the initialize phase).

Unpacks the AARs that maven-dependency-plugin copied to target/aar, rewrites each AAR's res/ so that
Debian's aapt 1 can link it against the API 29 framework-res.apk, links src/main/res with all of them,
writes R.java for the app and each library package (completed from the libraries' R.txt), the resource
APK and the test_config.properties through which Robolectric finds the resources.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
AAR = os.path.join(T, 'aar')
FW = '/usr/share/android-framework-res/framework-res.apk'
M2 = os.path.expanduser('~/.m2/repository')
# Not copied by maven-dependency-plugin: their POM imports a BOM that is not served
BOM = ('com.google.firebase', 'firebase-bom', '28.2.0')
EXTRA = [('com.firebaseui', 'firebase-ui-common', '8.0.2'), ('com.firebaseui', 'firebase-ui-database', '8.0.2'),
         ('com.firebaseui', 'firebase-ui-storage', '8.0.2')]


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    return r.stdout


def fetch_extra():
    # The FirebaseUI POMs import the Firebase BOM, which the registry does not serve, so even a
    # non-transitive dependency:get fails to read it: an empty POM under that name is installed first.
    g, a, v = BOM
    if not os.path.exists(f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"):
        pom = os.path.join(T, 'firebase-bom.pom')
        os.makedirs(T, exist_ok=True)
        with open(pom, 'w') as f:
            f.write('<project><modelVersion>4.0.0</modelVersion>'
                    f'<groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                    '<packaging>pom</packaging></project>\n')
        run(['mvn', '-q', 'install:install-file', f'-Dfile={pom}', f'-DpomFile={pom}'])
    for g, a, v in EXTRA:
        src = f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.aar"
        if not os.path.exists(src):
            run(['mvn', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:aar', '-Dtransitive=false'])
        shutil.copy(src, os.path.join(AAR, f'{g}.{a}.aar'))


def framework_names():
    out = run(['aapt', 'dump', 'resources', FW])
    return set(re.findall(r'spec resource 0x\w+ android:(\w+/[\w.]+):', out))


def unpack():
    libs = []
    for f in sorted(os.listdir(AAR)):
        if not f.endswith('.aar'):
            continue
        d = os.path.join(AAR, f[:-4])
        if not os.path.exists(os.path.join(d, 'classes.jar')):
            shutil.rmtree(d, ignore_errors=True)
            zipfile.ZipFile(os.path.join(AAR, f)).extractall(d)
            if not os.path.exists(os.path.join(d, 'classes.jar')):
                zipfile.ZipFile(os.path.join(d, 'classes.jar'), 'w').close()
        libs.append(d)
    return libs


def package_of(lib):
    m = re.search(r'package="([\w.]+)"', open(os.path.join(lib, 'AndroidManifest.xml')).read())
    return m.group(1)


def rewrite_values(text, fw):
    macros = dict(re.findall(r'<macro name="([\w.]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[\w.]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([\w.]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([\w.]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([\w.]+)">([-\d.]+%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = re.sub(r'(<attr name="android:[\w]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r'<attr \1', text)

    def attr_ok(name):
        return ('attr/' + name) in fw
    # declare-styleable entries and style items naming framework attributes aapt does not know
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if attr_ok(m.group(1)) else '', text)
    text = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                  lambda m: m.group(0) if attr_ok(m.group(1)) else '', text)
    return text, macros


def dedupe_attrs(m):
    seen = set()

    def once(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return a.group(0)
    return re.sub(r'\s*<attr name="(android:\w+)"\s*/>', once, m.group(0))


def rewrite_xml(text, fw, macros):
    def keep(m):
        return m.group(0) if ('attr/' + m.group(1)) in fw else ''
    text = re.sub(r'\s+android:(\w+)="[^"]*"', keep, text)
    return text.replace('"@id/', '"@+id/')


def copy_res(lib, dest, fw):
    src = os.path.join(lib, 'res')
    if not os.path.isdir(src):
        return False
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    macros = {}
    for folder in sorted(os.listdir(src)):
        if re.search(r'-v3\d', folder):
            continue
        for name in os.listdir(os.path.join(src, folder)):
            if folder.startswith('values') and name.endswith('.xml'):
                _, m = rewrite_values(open(os.path.join(src, folder, name), encoding='utf-8').read(), fw)
                macros.update(m)
    for folder in sorted(os.listdir(src)):
        if re.search(r'-v3\d', folder):
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dest, folder, name)
            if not name.endswith('.xml'):
                shutil.copy(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            if folder.startswith('values'):
                text, _ = rewrite_values(text, fw)
                text = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe_attrs, text, flags=re.S)
            else:
                text = rewrite_xml(text, fw, macros)
            for k, v in macros.items():
                text = text.replace('@macro/' + k + '<', v + '<').replace('@macro/' + k + '"', v + '"')
            open(d, 'w', encoding='utf-8').write(text)
    return True


def complete_r(rdir, pkg, rtxt):
    """Adds to a library's R the fields that its R.txt has and aapt did not make."""
    path = os.path.join(rdir, pkg.replace('.', '/'), 'R.java')
    src = open(path).read()
    have = {}
    for cls, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
        have[cls] = set(re.findall(r'public static final int(?:\[\])? (\w+)', body))
    fresh = [0x7f7f0000]
    add = {}
    for line in open(rtxt):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, cls, name, value = parts
        if name in have.get(cls, set()):
            continue
        if kind == 'int[]':
            decl = f'public static final int[] {name} = {{ }};'
        elif cls == 'styleable':
            m = re.match(r'(\w+?)_android_(\w+)$', name)
            alt = m and re.search(rf'public static final int {m.group(1)}_{m.group(2)} = (\d+);', src)
            decl = f'public static final int {name} = {alt.group(1) if alt else value.strip()};'
        else:
            fresh[0] += 1
            decl = f'public static final int {name} = 0x{fresh[0]:08x};'
        add.setdefault(cls, []).append('        ' + decl)
        have.setdefault(cls, set()).add(name)
    for cls, decls in add.items():
        block = '\n'.join(decls)
        head = f'public static final class {cls} {{'
        if head in src:
            src = src.replace(head, head + '\n' + block, 1)
        else:
            src = src.rstrip()[:-1] + f'    {head}\n{block}\n    }}\n}}\n'
    open(path, 'w').write(src)


def up_to_date(stamp):
    if not os.path.exists(stamp):
        return False
    inputs = [os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'), os.path.abspath(__file__)]
    for top in ('res', 'assets'):
        for d, dirs, files in os.walk(os.path.join(BASE, 'src', 'main', top)):
            inputs += [d] + [os.path.join(d, f) for f in files]
    return max(os.path.getmtime(f) for f in inputs) < os.path.getmtime(stamp)


def main():
    stamp = os.path.join(T, 'resources.stamp')
    if up_to_date(stamp):
        return
    os.makedirs(AAR, exist_ok=True)
    fetch_extra()
    libs = unpack()
    fw = framework_names() if not os.path.isdir(os.path.join(T, 'aar-res')) else set()
    res_dirs, pkgs = [], []
    for lib in libs:
        pkg = package_of(lib)
        pkgs.append((pkg, os.path.join(lib, 'R.txt')))
        dest = os.path.join(T, 'aar-res', os.path.basename(lib))
        if os.path.isdir(dest) or copy_res(lib, dest, fw):
            res_dirs.append(dest)
    rdir = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    manifest = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(T, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FW, '-J', rdir, '-F', apk,
           '--extra-packages', ':'.join(sorted({p for p, _ in pkgs if p != 'com.zenrovia.whiteboard'}))]
    app_res = os.path.join(BASE, 'src', 'main', 'res')
    for d in [app_res] + res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    run(cmd)
    for pkg, rtxt in pkgs:
        if os.path.exists(rtxt):
            complete_r(rdir, pkg, rtxt)
    conf = os.path.join(T, 'test-config', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
                f'android_merged_assets={assets}\nandroid_custom_package=com.zenrovia.whiteboard\n')
    open(stamp, 'w').close()


main()
