#!/usr/bin/env python3
"""Writes compile-excludes.txt: the first-commit files (src/main/java) that don't compile yet.

Compiles all of src/main/java with stubs/java and the generated R classes (kotlinc first, then javac, as the pom
does), drops every src/main/java file that has an error, and repeats until the rest compiles cleanly.
Errors in stubs/java or R stop the script (those files are never excluded).

Usage: python3 .ci/compile-set.py [--build-dir DIR] [--offline] [--keep FILE] [--out FILE] [--log FILE]
  --out FILE   where the list goes (default compile-excludes.txt)
  --log FILE   the compilers' output of every round, for reading the errors of the dropped files
  --keep FILE  patterns (one per line, relative to src/main/java) that stay excluded whatever compiles,
               e.g. the second copy of a class that stands twice.
"""
import argparse
import fnmatch
import glob
import os
import re
import shutil
import subprocess
import sys
import time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
STUBS = os.path.join(ROOT, 'stubs', 'java')
M2 = os.path.expanduser('~/.m2/repository')


def log(msg):
    print('[compile-set %s] %s' % (time.strftime('%H:%M:%S'), msg), flush=True)


def files_under(d, exts):
    out = []
    if os.path.isdir(d):
        for dp, _, fs in os.walk(d):
            out += [os.path.join(dp, f) for f in fs if f.endswith(exts)]
    return sorted(out)


def prepare(build_dir, offline):
    """AAR classes unzipped, R generated, the dependency class path (one Maven run)."""
    for sub in ('classes', 'compile-src'):
        shutil.rmtree(os.path.join(build_dir, sub), ignore_errors=True)  # no stale project classes
    cp_file = os.path.join(build_dir, 'cp.txt')
    cmd = ['mvn', '-B', '-q', '-Dbuild.dir=' + build_dir, 'generate-sources', 'dependency:build-classpath',
           '-Dmdep.outputFile=' + cp_file, '-Dmdep.includeScope=compile']
    if offline:
        cmd.insert(2, '-o')
    log('maven: ' + ' '.join(cmd[3:5]))
    subprocess.run(cmd, cwd=ROOT, check=True)
    entries = [e for e in open(cp_file).read().strip().split(os.pathsep) if e and not e.endswith('.aar')]
    return [os.path.join(build_dir, 'classes')] + entries


def kotlin_compiler_cp():
    ver = re.search(r'<kotlin\.version>([^<]+)</kotlin\.version>', open(os.path.join(ROOT, 'pom.xml')).read()).group(1)
    jars = []
    for pattern in ('org/jetbrains/kotlin/kotlin-compiler-embeddable/%s/*.jar' % ver,
                    'org/jetbrains/kotlin/kotlin-daemon-embeddable/%s/*.jar' % ver,
                    'org/jetbrains/kotlin/kotlin-script-runtime/%s/*.jar' % ver,
                    'org/jetbrains/kotlin/kotlin-stdlib/%s/*.jar' % ver,
                    'org/jetbrains/kotlin/kotlin-reflect/*/*.jar',
                    'org/jetbrains/intellij/deps/trove4j/*/*.jar',
                    'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar',
                    'org/jetbrains/annotations/13.0/*.jar'):
        found = sorted(j for j in glob.glob(os.path.join(M2, pattern)) if not j.endswith(('-sources.jar', '-javadoc.jar')))
        if found:
            jars.append(found[-1])
    return os.pathsep.join(jars)


ERR_JAVA = re.compile(r'^([^:\n ]+\.java):\d+: error:', re.M)
ERR_KT = re.compile(r'^(?:e: (?:file://)?([^:\n ]+\.(?:kt|java)):\d+:\d+ |([^:\n ]+\.(?:kt|java)):\d+:\d+: error:)', re.M)


def run_kotlinc(kts, javas, cp, out, extra_roots):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    args = ['-d', out, '-cp', os.pathsep.join(cp), '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn',
            '-module-name', 'compile-set'] + kts + javas + extra_roots
    argfile = os.path.join(out, '..', 'kotlinc.args')
    with open(argfile, 'w') as f:
        f.write('\n'.join('"%s"' % a.replace('\\', '\\\\') for a in args))
    p = subprocess.run(['java', '-Xmx3g', '-cp', kotlin_compiler_cp(), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '@' + argfile], capture_output=True, text=True, cwd=ROOT)
    text = p.stdout + p.stderr
    bad = {os.path.abspath(os.path.join(ROOT, a or b)) for a, b in ERR_KT.findall(text)}
    if p.returncode != 0 and not bad:
        sys.exit('kotlinc failed without a file error:\n' + text[-3000:])
    return bad, text


def run_javac(javas, cp, out, tmp):
    empty = os.path.join(tmp, 'empty-sourcepath')
    os.makedirs(empty, exist_ok=True)
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    argfile = os.path.join(tmp, 'javac.args')
    with open(argfile, 'w') as f:
        f.write('\n'.join('"%s"' % a for a in
                          ['-d', out, '-cp', os.pathsep.join(cp), '-sourcepath', empty, '-proc:none', '-implicit:none',
                           '-encoding', 'UTF-8', '--release', '17', '-nowarn', '-Xmaxerrs', '1000000',
                           '-XDshould-stop.ifError=FLOW'] + javas))
    p = subprocess.run(['javac', '-J-Xmx4g', '@' + argfile], capture_output=True, text=True, cwd=ROOT)
    text = p.stdout + p.stderr
    bad = {os.path.abspath(os.path.join(ROOT, f)) for f in ERR_JAVA.findall(text)}
    if p.returncode != 0 and not bad:
        sys.exit('javac failed without a file error:\n' + text[-3000:])
    return bad, text


def rel(f):
    return os.path.relpath(f, SRC).replace(os.sep, '/')


def stop_on_foreign(bad, text):
    foreign = sorted(f for f in bad if not os.path.abspath(f).startswith(SRC + os.sep))
    if foreign:
        lines = [l for l in text.splitlines() if any(l.startswith(x) or x in l[:len(x) + 12] for x in foreign)]
        sys.exit('errors outside src/main/java (stand-ins or R), fix them first:\n' + '\n'.join(lines[:80]))


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--build-dir', default='/tmp/compile-set-target')
    ap.add_argument('--offline', action='store_true')
    ap.add_argument('--keep', help='file of patterns that stay excluded')
    ap.add_argument('--out', default=os.path.join(ROOT, 'compile-excludes.txt'))
    ap.add_argument('--log')
    a = ap.parse_args()
    t0 = time.time()
    build_dir = os.path.abspath(a.build_dir)
    cp = prepare(build_dir, a.offline)
    r_dir = os.path.join(build_dir, 'generated-sources', 'r')
    keep = [l.strip() for l in open(a.keep)] if a.keep else []
    keep = [k for k in keep if k and not k.startswith('#')]

    def kept(f):
        return any(fnmatch.fnmatch(rel(f), k) or rel(f) == k for k in keep)

    def scan():  # again every round: other work may add or change files meanwhile
        return (files_under(SRC, ('.java', '.kt')), files_under(STUBS, ('.java', '.kt')) + files_under(r_dir, ('.java',)))

    def stamp(files):
        return [(f, os.path.getmtime(f)) for f in files[0] + files[1] if os.path.exists(f)]

    excluded = set()
    tmp = os.path.join(build_dir, 'compile-set')
    os.makedirs(tmp, exist_ok=True)
    kt_out = os.path.join(tmp, 'kotlin-classes')
    rnd = settle = 0
    while True:
        rnd += 1
        all_src, fixed = scan()
        before = stamp((all_src, fixed))
        src = [f for f in all_src if not kept(f) and f not in excluded]
        javas = [f for f in src + fixed if f.endswith('.java')]
        kts = [f for f in src + fixed if f.endswith('.kt')]
        if kts:
            bad, text = run_kotlinc(kts, javas, cp, kt_out, [])
            if a.log:
                open(a.log, 'a').write(text)
            stop_on_foreign(bad, text)
            bad_kt = {f for f in bad if f.endswith('.kt')}
            log('round %d kotlinc: %d Kotlin files, %d with errors' % (rnd, len(kts), len(bad_kt)))
            if bad_kt:
                excluded |= bad_kt
                continue
        else:
            shutil.rmtree(kt_out, ignore_errors=True)
            os.makedirs(kt_out)
        bad, text = run_javac(javas, cp + [kt_out], os.path.join(tmp, 'classes'), tmp)
        if a.log:
            open(a.log, 'a').write(text)
        stop_on_foreign(bad, text)
        log('round %d javac: %d Java files, %d with errors' % (rnd, len(javas), len(bad)))
        excluded |= bad
        if not bad:
            if stamp(scan()) == before or settle == 5:
                break
            settle += 1
            log('files changed during the round: once more')
    all_src = files_under(SRC, ('.java', '.kt'))
    kept_out = [rel(f) for f in all_src if kept(f)]
    out = sorted(set(kept_out + [rel(f) for f in excluded if os.path.exists(f)]))
    with open(a.out, 'w') as f:
        f.write(''.join(x + '\n' for x in out))
    total = len(all_src)
    log('%s: %d of %d files excluded, %d compile (%.0f s)' % (os.path.basename(a.out), len(out), total, total - len(out),
                                                                                time.time() - t0))


if __name__ == '__main__':
    main()
