#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the aars that maven-dependency-plugin copied to
target/aars, puts their classes on the class path (target/classes) and runs Debian's aapt over the app's
res/ and every aar's res/, so that R is written for the app and for each library package with one set of ids."""
import glob, os, re, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AARS = os.path.join(TARGET, 'aars')
CLASSES = os.path.join(TARGET, 'classes')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# R packages of the first commit's own modules that share the app's resources
OWN_PACKAGES = ['com.base', 'com.brivador.base']


def unpack(aar):
    out = aar[:-4]
    if not os.path.isdir(out) or os.path.getmtime(out) < os.path.getmtime(aar):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(CLASSES, [n for n in z.namelist() if not n.startswith('META-INF/')])
    manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    res = os.path.join(out, 'res')
    return package, res if os.path.isdir(res) and os.listdir(res) else None


def main():
    os.makedirs(CLASSES, exist_ok=True)
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(AARS, '*.aar'))):
        package, res = unpack(aar)
        packages.append(package)
        if res:
            res_dirs.append(res)
    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    os.makedirs(r_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', r_dir,
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src/main/res')]
    for res in res_dirs:
        cmd += ['-S', res]
    cmd += ['--extra-packages', ':'.join(packages + OWN_PACKAGES),
            '-I', FRAMEWORK, '-F', os.path.join(TARGET, 'resources.ap_')]
    sys.exit(subprocess.call(cmd))


if __name__ == '__main__':
    main()
