#!/usr/bin/env python3
"""Adds a resource name to an app R class: python3 build/r-add.py <R.java> <type> <name> [...names]

The id is the one the same type and name has in another R class, else the next free entry of
that type across all R classes. A lock keeps parallel calls from taking the same id.
"""
import fcntl, glob, os, re, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TYPE_BYTES = {'attr': 1, 'drawable': 2, 'anim': 4, 'style': 9, 'bool': 0x0b, 'array': 0x0d, 'mipmap': 0x11}
target, typ, names = sys.argv[1], sys.argv[2], sys.argv[3:]
with open(os.path.join(root, 'build/.r-add.lock'), 'w') as lock:
    fcntl.flock(lock, fcntl.LOCK_EX)
    ids, top = {}, {}
    for f in glob.glob(os.path.join(root, 'src/main/java/com/cydanix/**/R.java'), recursive=True):
        t = None
        for line in open(f):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                t = m.group(1)
                continue
            m = re.match(r'\s*(?:public static final int )?(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
            if m and t and t != 'styleable':
                v = int(m.group(2), 0)
                ids[(t, m.group(1))] = v
                top[t] = max(top.get(t, v), v)
    text = open(target).read()
    lines = []
    m = re.search(r'\n([ \t]*)public static final class %s\s*\{' % typ, text)
    body = text[m.end():text.index('\n' + m.group(1) + '}', m.end())] if m else ''
    for n in names:
        if re.search(r'\bint %s\s*[=;]' % n, body):
            continue
        if (typ, n) not in ids:
            top[typ] = top[typ] + 1 if typ in top else 0x7f000000 | TYPE_BYTES[typ] << 16
            ids[(typ, n)] = top[typ]
        lines.append('        public static final int %s = 0x%08x;' % (n, ids[(typ, n)]))
    if lines:
        if m:
            end = text.index('\n' + m.group(1) + '}', m.end())
            text = text[:end] + '\n' + '\n'.join(lines) + text[end:]
        else:
            body = text.rstrip()[:-1].rstrip('\n')
            text = body + '\n\n    public static final class %s {\n' % typ + '\n'.join(lines) + '\n    }\n}\n'
        open(target, 'w').write(text)
    print('\n'.join(lines))
