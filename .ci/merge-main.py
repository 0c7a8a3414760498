#!/usr/bin/env python3
"""Merges main into the current branch, resolving the pom's excludes as the union of both sides' built files.

  .ci/merge-main.py        (from a helper's worktree, everything committed)
The rest of the pom is merged three-way apart from the excludes and the android.r.packages list (a union too); a conflict in any other file stops the merge
(it is aborted) and is left to be resolved by hand.
"""
import os, re, subprocess, sys, tempfile

ROOT = subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip()
os.chdir(ROOT)
sys.path.insert(0, os.path.join(ROOT, '.ci'))
import importlib.util
spec = importlib.util.spec_from_file_location('excludes', os.path.join(ROOT, '.ci/excludes.py'))
ex = importlib.util.module_from_spec(spec); spec.loader.exec_module(ex)


def git(*a, check=True):
    r = subprocess.run(['git'] + list(a), capture_output=True, text=True)
    if check and r.returncode:
        sys.exit(f'merge-main: git {" ".join(a)} failed:\n{r.stdout}{r.stderr}')
    return r


def split(text):
    a = text.index(ex.START) + len(ex.START)
    b = text.index(ex.END, a)
    return text[:a], text[a:b], text[b:]


def main():
    if git('merge-base', '--is-ancestor', 'main', 'HEAD', check=False).returncode == 0:
        return 0
    with open('pom.xml') as f:
        ours_built = ex.built(f.read())
    base = git('merge-base', 'HEAD', 'main').stdout.strip()
    r = git('merge', '--no-edit', 'main', check=False)
    if r.returncode == 0:
        # merged cleanly: still make sure that every file built on either side stays built
        with open('pom.xml') as f:
            now = set(ex.built(f.read()))
        if not set(ours_built) <= now:
            ex.write(sorted(now | set(ours_built)))
            git('add', 'pom.xml')
            # files that main deleted drop out of the union: then the pom may not change
            if git('diff', '--cached', '--quiet', check=False).returncode != 0:
                git('commit', '-qm', 'Merge main: built files of both sides')
        return 0
    conflicted = git('diff', '--name-only', '--diff-filter=U').stdout.split()
    others = [c for c in conflicted if c != 'pom.xml']
    if others:
        git('merge', '--abort')
        sys.exit('merge-main: resolve by hand (git merge main): ' + ' '.join(others))
    texts = [git('show', f'{rev}:pom.xml').stdout for rev in (base, 'HEAD', 'main')]
    # the one-line android.r.packages list: main's packages, then ours that main lacks, on all three sides
    rp = re.compile(r'<android.r.packages>(.*?)</android.r.packages>')
    lists = [rp.search(t).group(1).split(':') for t in texts]
    union = ':'.join(lists[2] + [x for x in lists[1] if x not in lists[2]])
    texts = [rp.sub(lambda _: f'<android.r.packages>{union}</android.r.packages>', t) for t in texts]
    parts = [split(t) for t in texts]
    with tempfile.TemporaryDirectory() as d:
        paths = []
        for name, (head, _, tail) in zip(('base', 'ours', 'theirs'), parts):
            p = os.path.join(d, name)
            with open(p, 'w') as f:
                f.write(head + '\n@@EXCLUDES@@\n' + tail)
            paths.append(p)
        m = subprocess.run(['git', 'merge-file', '-p', paths[1], paths[0], paths[2]], capture_output=True, text=True)
        if m.returncode:
            git('merge', '--abort')
            sys.exit('merge-main: the pom conflicts outside the excludes: resolve by hand (git merge main)')
    merged = m.stdout.replace('\n@@EXCLUDES@@\n', parts[2][1])  # main's excludes ...
    with open('pom.xml', 'w') as f:
        f.write(merged)
    with open('pom.xml') as f:
        now = ex.built(f.read())
    ex.write(sorted(set(now) | set(ours_built)))        # ... plus ours
    git('add', 'pom.xml')
    git('commit', '-q', '--no-edit')
    return 0


if __name__ == '__main__':
    sys.exit(main())
