#!/usr/bin/env python3
"""The pom's compiler excludes, kept from the set of built files.

  .ci/excludes.py list                 # the .java files the pom builds now
  .ci/excludes.py add FILE...          # build these files too (paths from the project's root); rewrites the excludes
  .ci/excludes.py add --from LIST      # the same, one path a line (e.g. .ci/closure.sh's output)
  .ci/excludes.py check                # built classes that two built files declare (copies)

The excludes are written source root by source root (src/main/java, stubs): a folder pattern where no file under
the folder is built, else file by file.
"""
import fcntl, os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM = os.path.join(ROOT, 'pom.xml')
ROOTS = ['src/main/java', 'stubs/src/main/java']
START, END = '<!--EXCLUDES-->', '</excludes>'


def all_java():
    out = []
    for root in ROOTS:
        base = os.path.join(ROOT, root)
        for d, _, fs in os.walk(base):
            for f in fs:
                if f.endswith('.java'):
                    out.append(os.path.relpath(os.path.join(d, f), ROOT))
    return sorted(out)


def pattern_re(p):
    r = ''
    i = 0
    while i < len(p):
        if p.startswith('**', i):
            r += '.*'; i += 2
        elif p[i] == '*':
            r += '[^/]*'; i += 1
        else:
            r += re.escape(p[i]); i += 1
    return re.compile(r + '$')


def read_excludes(text):
    return re.findall(r'<exclude>([^<]+)</exclude>', text)


def built(text):
    pats = [pattern_re(p) for p in read_excludes(text)]
    return [f for f in all_java() if not any(p.match(f) for p in pats)]


def render(included):
    inc = set(included)
    files = all_java()
    # folders (relative) holding at least one built file, at any depth
    keep_dirs = set()
    for f in inc:
        d = os.path.dirname(f)
        while d and d not in keep_dirs:
            keep_dirs.add(d); d = os.path.dirname(d)
    lines = []
    for base in ROOTS:
        lines.append(f'            <!-- {base} -->')
        emitted_dirs = set()
        for f in files:
            if not f.startswith(base + '/') or f in inc:
                continue
            # highest folder under base without any built file
            d = os.path.dirname(f)
            chain = []
            while d != base and len(d) > len(base):
                chain.append(d); d = os.path.dirname(d)
            top = None
            for c in reversed(chain):
                if c not in keep_dirs:
                    top = c; break
            if base not in keep_dirs:
                top = base
            if top:
                if top not in emitted_dirs:
                    emitted_dirs.add(top)
                    lines.append(f'            <exclude>{top}/**</exclude>')
            else:
                lines.append(f'            <exclude>{f}</exclude>')
    return lines


def write(included):
    with open(POM) as fh:
        text = fh.read()
    a = text.index(START) + len(START)
    b = text.index(END, a)
    body = '\n' + '\n'.join(render(included)) + '\n          '
    text = text[:a] + body + text[b:]
    with open(POM, 'w') as fh:
        fh.write(text)


def fqcn(path):
    with open(os.path.join(ROOT, path), errors='replace') as fh:
        m = re.search(r'^\s*package\s+([\w.]+)\s*;', fh.read(20000), re.M)
    return (m.group(1) + '.' if m else '') + os.path.basename(path)[:-5]


def main(argv):
    if not argv:
        print(__doc__); return 2
    lock = open(POM + '.lock', 'w')
    fcntl.flock(lock, fcntl.LOCK_EX)
    with open(POM) as fh:
        text = fh.read()
    cur = built(text)
    if argv[0] == 'list':
        print('\n'.join(cur)); return 0
    if argv[0] == 'check':
        seen = {}
        bad = 0
        for f in cur:
            k = fqcn(f)
            if k in seen:
                print(f'copy: {k}: {seen[k]} and {f}'); bad = 1
            seen[k] = f
        return bad
    if argv[0] == 'add':
        new = argv[1:]
        if new[:1] == ['--from']:
            with open(new[1]) as fh:
                new = [l.strip() for l in fh if l.strip()]
        new = [os.path.relpath(os.path.abspath(p), ROOT) if os.path.isabs(p) else p for p in new]
        new = [p for p in new if p.endswith('.java') and re.match(r'(stubs/)?src/main/java/', p)]
        missing = [p for p in new if not os.path.isfile(os.path.join(ROOT, p))]
        if missing:
            print('no such file:', *missing, sep='\n  '); return 1
        inc = sorted(set(cur) | set(new))
        write(inc)
        print(f'built files: {len(cur)} -> {len(inc)}')
        return 0
    print(__doc__); return 2


if __name__ == '__main__':
    sys.exit(main(sys.argv[1:]))
