#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin at generate-sources).

1. Unzips each AAR's classes.jar (and libs/*.jar) that the dependency plugin copied to target/aars
   into target/classes, where javac, kotlinc and surefire find them.
2. Copies each AAR's res/ to target/aar-res, rewritten so that Debian's aapt (v1, API 29) reads it.
3. Runs aapt on the app's manifest and resources and the AARs' resources: R.java for the app's
   packages (target/generated-sources/r), the R classes of the libraries (compiled into
   target/classes, as the libraries' code reads them) and target/resources.ap_ with the app's
   assets.
4. Writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
5. Unpacks this machine's OpenCV and OpenBLAS libraries (Linux x86-64 or Arm64) from target/native-jars
   into target/native, OpenCV's JNI library under the name the app loads (libocv_java_for.so).
"""
import os, platform, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
aars = os.path.join(target, 'aars')
classes = os.path.join(target, 'classes')
resroot = os.path.join(target, 'aar-res')
rdir = os.path.join(target, 'generated-sources', 'r')
librdir = os.path.join(target, 'lib-r')
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
app_res = os.path.join(base, 'src', 'main', 'res')
framework = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['com.bellafen.globalappsmodule', 'cv.com.appguide']
# material-dialogs 0.9.6.0 is built on the old support library: the support library's classes it uses
# are on the class path, but their resources stand in androidx under the same names, so only their R
# is made (from the app's values).
SUPPORT_LIBRARY = 'com.android.support.'
native_jars = os.path.join(target, 'native-jars')
native = os.path.join(target, 'native')
HOST_PLATFORMS = {'x86_64': 'linux-x86_64', 'amd64': 'linux-x86_64', 'aarch64': 'linux-arm64', 'arm64': 'linux-arm64'}


def newer(src, stamp):
    return not os.path.exists(stamp) or os.path.getmtime(src) > os.path.getmtime(stamp)


def unzip_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/') and not n.endswith('.kotlin_module'):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(n))


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
VERSION = re.compile(r'-v(\d+)(-|$)')


def rewrite_values(text, macros, pkg):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = MACRO.sub('', text)

    def styleable(m):
        seen, lines = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if a and line.strip().endswith('/>'):
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith('android:'):
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            lines.append(line)
        return '\n'.join(lines)
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)
    if pkg == 'androidx.core':
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
        if '<attr name="android_lStar"/>' in text and 'format="float" name="android_lStar"' not in text:
            text = text.replace('</resources>', '<attr format="float" name="android_lStar"/>\n</resources>', 1)
    return text


def drop_lstar(text):
    text = re.sub(r'<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
    return text


def copy_res(z, name, pkg, dest):
    entries = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
    macros = {}
    for n in entries:
        if n.startswith('res/values') and n.endswith('.xml'):
            for m in MACRO.finditer(z.read(n).decode('utf-8')):
                macros[m.group(1)] = m.group(2).strip()
    count = 0
    for n in entries:
        folder = n.split('/')[1]
        v = VERSION.search(folder)
        if v and int(v.group(1)) > 29:
            continue
        data = z.read(n)
        if n.endswith('.xml'):
            text = data.decode('utf-8')
            for k, val in macros.items():
                text = text.replace('@macro/' + k, val)
            if folder.startswith('values'):
                text = rewrite_values(text, macros, pkg)
            else:
                text = text.replace('"@id/', '"@+id/')
            if pkg != 'androidx.core' or not folder.startswith('values'):
                text = drop_lstar(text)
            data = text.encode('utf-8')
        out = os.path.join(dest, n)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'wb') as f:
            f.write(data)
        count += 1
    return count


def read_symbols(path):
    """R.txt lines: 'int type name 0x..' and 'int[] styleable name { .. }'."""
    syms = {}
    if not os.path.exists(path):
        return syms
    for line in open(path, encoding='utf-8'):
        parts = line.strip().split(' ', 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3])
    return syms


def main():
    os.makedirs(classes, exist_ok=True)
    libs = []  # (package, res dir or None, R.txt path)
    for f in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not f.endswith('.aar'):
            continue
        src = os.path.join(aars, f)
        name = f[:-4]
        dest = os.path.join(resroot, name)
        stamp = os.path.join(dest, '.stamp')
        with zipfile.ZipFile(src) as z:
            names = set(z.namelist())
            mf = z.read('AndroidManifest.xml').decode('utf-8')
            pkg = re.search(r'package="([^"]+)"', mf).group(1)
            if newer(src, stamp):
                shutil.rmtree(dest, ignore_errors=True)
                os.makedirs(dest)
                if 'classes.jar' in names:
                    unzip_jar(z.read('classes.jar'), classes)
                for n in names:
                    if n.startswith('libs/') and n.endswith('.jar'):
                        unzip_jar(z.read(n), classes)
                if not name.startswith(SUPPORT_LIBRARY):
                    copy_res(z, name, pkg, dest)
                if 'R.txt' in names:
                    with open(os.path.join(dest, 'R.txt'), 'wb') as out:
                        out.write(z.read('R.txt'))
                open(stamp, 'w').write(pkg)
        res = os.path.join(dest, 'res')
        libs.append((pkg, res if os.path.isdir(res) else None, os.path.join(dest, 'R.txt')))

    os.makedirs(rdir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-S', app_res]
    for pkg, res, _ in libs:
        if res:
            cmd += ['-S', res]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', framework, '-J', rdir, '-F', os.path.join(target, 'resources.ap_'),
            '--output-text-symbols', target, '--extra-packages', ':'.join(APP_PACKAGES)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')

    app = read_symbols(os.path.join(target, 'R.txt'))
    write_library_r(libs, app)

    props = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_custom_package=com.cv.docscanner\n')
    unpack_host_natives()


def unpack_host_natives():
    """The shared libraries of this machine's platform; the JVM's own (libgcc_s) and JavaCPP's bindings stay out."""
    plat = HOST_PLATFORMS.get(platform.machine().lower())
    if plat is None or not os.path.isdir(native_jars):
        return
    os.makedirs(native, exist_ok=True)
    for f in sorted(os.listdir(native_jars)):
        if not f.endswith('-%s.jar' % plat):
            continue
        with zipfile.ZipFile(os.path.join(native_jars, f)) as z:
            for n in z.namelist():
                lib = os.path.basename(n)
                if os.path.dirname(n).endswith('/' + plat) and '.so' in lib and not lib.startswith(('libjni', 'libgcc_s')):
                    out = os.path.join(native, lib)
                    if not os.path.exists(out):
                        with open(out, 'wb') as o:
                            o.write(z.read(n))
    java = os.path.join(native, 'libopencv_java.so')
    if os.path.exists(java):
        shutil.copyfile(java, os.path.join(native, 'libocv_java_for.so'))


def write_library_r(libs, app):
    """Each library's R holds the symbols of its R.txt with the values the app's resources gave them."""
    shutil.rmtree(librdir, ignore_errors=True)
    sources = []
    done = set(['com.cv.docscanner'] + APP_PACKAGES)
    for pkg, _, rtxt in libs:
        if pkg in done or not os.path.exists(rtxt):
            continue
        done.add(pkg)
        types = {}
        for (typ, name), (kind, value) in read_symbols(rtxt).items():
            kind, value = app.get((typ, name), (kind, value))
            if kind == 'int[]':
                value = value.strip()
                decl = 'public static int[] %s = %s;' % (name, value)
            else:
                decl = 'public static int %s = %s;' % (name, value)
            types.setdefault(typ, []).append(decl)
        path = os.path.join(librdir, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write('package %s;\n\npublic final class R {\n' % pkg)
            for typ in sorted(types):
                f.write('  public static final class %s {\n' % typ)
                for d in sorted(types[typ]):
                    f.write('    %s\n' % d)
                f.write('  }\n')
            f.write('}\n')
        sources.append(path)
    if sources:
        listing = os.path.join(target, 'lib-r.txt')
        open(listing, 'w').write('\n'.join(sources))
        r = subprocess.run(['javac', '-nowarn', '-d', classes, '@' + listing], capture_output=True, text=True)
        if r.returncode != 0:
            sys.stderr.write(r.stdout[-5000:] + r.stderr[-5000:])
            sys.exit('javac of the libraries\' R failed')


if __name__ == '__main__':
    main()
