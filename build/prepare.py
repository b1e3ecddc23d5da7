#!/usr/bin/env python3
"""Copies the sources in the build (all of src/main/java but the paths that bringup-excluded.txt
names) to target/src-included. Unpacks each AAR (its classes.jar and libs/*.jar into target/classes, which is on the class
path, its res and manifest into target/aar/NAME), then links the app's and the AARs' resources with Debian's aapt2 (Android 10) against
/usr/share/android-framework-res/framework-res.apk (API 29): writes the R classes, the resource
APK and com/android/tools/test_config.properties that Robolectric reads.
Usage: prepare.py PROJECT_DIR TARGET_DIR (run by the Maven build in generate-sources)."""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'cz.garrolix.android'
# Packages whose R the first commit holds: their numbers are pinned, and aapt writes no R for them.
OWN_R = ['androidx.recyclerview', 'androidx.lifecycle.runtime', 'com.garmevex.libs.centericonbutton',
         'com.google.android.play.corecommon', 'cz.garrolix.android.resourceinfo',
         'cz.garrolix.android.formatsupport', 'cz.garrolix.android.videoinfo']
# The app's own modules that share the app's resources.
MODULES = ['cz.garrolix.android.vast', 'cz.garrolix.android.resources', 'cz.garrolix.android.common']

project, target = sys.argv[1], sys.argv[2]
work = os.path.join(target, 'res-work')
r_out = os.path.join(target, 'generated-sources', 'r')
apk = os.path.join(target, 'resources.ap_')
os.makedirs(work, exist_ok=True)


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('%s failed:\n%s%s' % (cmd[0:2], r.stdout, r.stderr))


def api_level(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def clean_values(text, macros):
    """aapt2 of Android 10 knows neither <macro> nor android:lStar."""
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    return re.sub(r'\s+android:lStar="[^"]*"', '', text)


def copy_res(src, dst):
    """Copies a res folder for aapt2 of Android 10: no -v30+ folders, no macros, no lStar."""
    shutil.rmtree(dst, ignore_errors=True)
    os.makedirs(dst)
    macros = {}
    for path in glob.glob(os.path.join(src, 'values*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()))
    for folder in os.listdir(src):
        if api_level(folder) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder))
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if name.endswith('.xml'):
                with open(s, encoding='utf-8') as f:
                    text = f.read()
                with open(d, 'w', encoding='utf-8') as f:
                    f.write(clean_values(text, macros))
            else:
                shutil.copyfile(s, d)


def compile_res(name, res):
    out = os.path.join(work, name + '.zip')
    digest = hashlib.sha1()
    for path in sorted(glob.glob(os.path.join(res, '**', '*'), recursive=True)):
        if os.path.isfile(path):
            digest.update(path.encode())
            with open(path, 'rb') as f:
                digest.update(f.read())
    stamp = out + '.sha1'
    if os.path.exists(out) and os.path.exists(stamp) and open(stamp).read() == digest.hexdigest():
        return out
    run('aapt2', 'compile', '--dir', res, '-o', out)
    with open(stamp, 'w') as f:
        f.write(digest.hexdigest())
    return out


def stable_ids():
    """Pins each id that a committed R class names to its number."""
    lines = set()
    for package in OWN_R:
        path = os.path.join(project, 'src', 'main', 'java', *package.split('.'), 'R.java')
        if not os.path.exists(path):
            continue
        kind = None
        for line in open(path, encoding='utf-8'):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = re.match(r'\s*public static (?:final )?int (\w+) = (\d+);', line)
            if m and kind and kind != 'styleable':
                lines.add('%s:%s/%s = 0x%08x' % (APP_PACKAGE, kind, m.group(1), int(m.group(2))))
    path = os.path.join(work, 'stable-ids.txt')
    with open(path, 'w') as f:
        f.write('\n'.join(sorted(lines)) + '\n')
    return path


def hilt_base_left_out(rel, excluded, src):
    """A written Hilt_X.java stays out while its entry point X or X_GeneratedInjector is out."""
    folder, name = os.path.split(rel)
    if not (name.startswith('Hilt_') and name.endswith('.java')):
        return False
    entry = [os.path.join(folder, name[5:-5] + ext) for ext in ('.kt', '.java')]
    injector = os.path.join(folder, name[5:-5] + '_GeneratedInjector.java')
    return injector in excluded or not any(
        os.path.exists(os.path.join(src, e)) and e not in excluded for e in entry)


def sync_sources():
    src = os.path.join(project, 'src', 'main', 'java')
    dst = os.path.join(target, 'src-included')
    with open(os.path.join(project, 'bringup-excluded.txt'), encoding='utf-8') as f:
        excluded = {line.strip() for line in f if line.strip()}
    wanted = set()
    for root, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), src)
            if rel not in excluded and not hilt_base_left_out(rel, excluded, src):
                wanted.add(rel)
                s, d = os.path.join(src, rel), os.path.join(dst, rel)
                if not os.path.exists(d) or os.path.getmtime(d) != os.path.getmtime(s):
                    os.makedirs(os.path.dirname(d), exist_ok=True)
                    shutil.copy2(s, d)
    for root, _, files in os.walk(dst):
        for name in files:
            path = os.path.join(root, name)
            if os.path.relpath(path, dst) not in wanted:
                os.remove(path)
    for folder in ('stubs/java', 'stubs/server', 'src/test/java'):
        os.makedirs(os.path.join(project, folder), exist_ok=True)


def unpack_aars():
    """Also removes every other class from target/classes, so that each build compiles the app's
    classes anew and no class of a file now left out stays behind."""
    classes = os.path.join(target, 'classes')
    kept = set()
    for aar in sorted(glob.glob(os.path.join(target, 'aar-files', '*.aar'))):
        dst = os.path.join(target, 'aar', os.path.basename(aar)[:-4])
        stamp = dst + '.done'
        if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar)):
            shutil.rmtree(dst, ignore_errors=True)
            names = []
            with zipfile.ZipFile(aar) as z:
                for name in z.namelist():
                    if name == 'AndroidManifest.xml' or name.startswith('res/'):
                        z.extract(name, dst)
                    elif name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                        jar = z.extract(name, dst)
                        with zipfile.ZipFile(jar) as j:
                            members = [n for n in j.namelist() if not n.endswith('/') and
                                       (not n.startswith('META-INF/') or n.endswith('.kotlin_module'))]
                            j.extractall(classes, members)
                            names += members
            with open(stamp, 'w') as f:
                f.write('\n'.join(names))
        with open(stamp) as f:
            kept.update(os.path.normpath(n) for n in f.read().split('\n') if n)
    for root, _, files in os.walk(classes):
        for name in files:
            path = os.path.join(root, name)
            if os.path.relpath(path, classes) not in kept:
                os.remove(path)

sync_sources()
unpack_aars()
overlays, packages = [], []
for aar in sorted(glob.glob(os.path.join(target, 'aar', '*'))):
    manifest = os.path.join(aar, 'AndroidManifest.xml')
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        if m and m.group(1) not in OWN_R and m.group(1) not in packages:
            packages.append(m.group(1))
    if os.path.isdir(os.path.join(aar, 'res')):
        name = os.path.basename(aar)
        copy_res(os.path.join(aar, 'res'), os.path.join(work, 'res', name))
        if os.listdir(os.path.join(work, 'res', name)):
            overlays.append(compile_res(name, os.path.join(work, 'res', name)))

app_res = os.path.join(project, 'src', 'main', 'res')
if os.path.isdir(app_res):
    overlays.append(compile_res('app', app_res))

shutil.rmtree(r_out, ignore_errors=True)
os.makedirs(r_out)
cmd = ['aapt2', 'link', '-I', FRAMEWORK, '--manifest', os.path.join(project, 'src', 'main', 'AndroidManifest.xml'),
       '--java', r_out, '--auto-add-overlay', '--no-version-vectors', '--stable-ids', stable_ids(),
       '--extra-packages', ':'.join(MODULES + packages), '-o', apk]
for overlay in overlays:
    cmd += ['-R', overlay]
run(*cmd)


def add_lstar(path):
    """Puts android:lStar (API 31) back into ColorStateListItem, whence clean_values took it for aapt2:
    androidx.core reads its index, and the runtime knows the attribute."""
    with open(path, encoding='utf-8') as f:
        text = f.read()
    m = re.search(r'(public static final int\[\] ColorStateListItem=\{)([^}]*)\}', text)
    if not m:
        return
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-f]+', m.group(2))]
    at = sum(1 for i in ids if i < LSTAR)
    ids.insert(at, LSTAR)
    text = text[:m.start()] + m.group(1) + ', '.join('0x%08x' % i for i in ids) + '}' + text[m.end():]
    text = re.sub(r'(public static final int ColorStateListItem_\w+=)(\d+);',
                  lambda f: '%s%d;' % (f.group(1), int(f.group(2)) + (int(f.group(2)) >= at)), text)
    text = text.replace('public static final int ColorStateListItem_android_color=',
                        'public static final int ColorStateListItem_android_lStar=%d;\n'
                        '    public static final int ColorStateListItem_android_color=' % at, 1)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


LSTAR = 0x01010647
for path in glob.glob(os.path.join(r_out, '**', 'R.java'), recursive=True):
    add_lstar(path)

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\n' % apk)
    f.write('android_merged_manifest=%s\n' % os.path.join(project, 'src', 'main', 'AndroidManifest.xml'))
    f.write('android_merged_assets=%s\n' % os.path.join(project, 'src', 'main', 'assets'))
    f.write('android_custom_package=%s\n' % APP_PACKAGE)
