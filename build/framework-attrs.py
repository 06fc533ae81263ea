#!/usr/bin/env python3
"""Framework attributes newer than the API-29 framework-res.apk that aapt2 links against.

strip DIR...   removes <attr name="android:X"/> entries of such attributes from the styleables
               of unpacked library res/ folders and lists what was removed in
               .aars/stripped-attrs.txt (styleable name and attribute, one pair a line).
fix GENDIR     puts them back into every generated R.java: the attribute id goes into the
               styleable's array (kept sorted) and the index fields move to match, so the
               library code finds R.styleable.<Styleable>_android_<attr> as with a newer SDK.
"""
import os, re, sys

# Attribute ids of API 31+ framework attributes used by the AndroidX libraries in aars.txt.
NEW_ATTRS = {"lStar": 0x0101063e}
HERE = os.path.dirname(os.path.abspath(__file__))
LIST = os.path.join(HERE, ".aars", "stripped-attrs.txt")


def strip(dirs):
    found = set()
    if os.path.exists(LIST):
        found.update(tuple(l.split()) for l in open(LIST) if l.strip())
    for d in dirs:
        res = os.path.join(d, "res")
        if not os.path.isdir(res):
            continue
        for sub in os.listdir(res):
            if not sub.startswith("values"):
                continue
            for f in os.listdir(os.path.join(res, sub)):
                p = os.path.join(res, sub, f)
                s = open(p, encoding="utf-8").read()
                out, changed = [], False
                styleable = None
                for line in s.split("\n"):
                    m = re.search(r'<declare-styleable name="([^"]+)"', line)
                    if m:
                        styleable = m.group(1)
                    m = re.search(r'<attr name="android:(\w+)"\s*/>', line)
                    if m and m.group(1) in NEW_ATTRS and styleable:
                        found.add((styleable, m.group(1)))
                        changed = True
                        continue
                    out.append(line)
                if changed:
                    open(p, "w", encoding="utf-8").write("\n".join(out))
    os.makedirs(os.path.dirname(LIST), exist_ok=True)
    with open(LIST, "w") as f:
        for st, at in sorted(found):
            f.write(f"{st} {at}\n")


def fix(gen):
    if not os.path.exists(LIST):
        return
    pairs = [tuple(l.split()) for l in open(LIST) if l.strip()]
    for root, _, files in os.walk(gen):
        if "R.java" not in files:
            continue
        p = os.path.join(root, "R.java")
        s = open(p, encoding="utf-8").read()
        for st, at in pairs:
            m = re.search(r"public static final int\[\] %s=\{([^}]*)\};" % re.escape(st), s)
            if not m or ("int %s_android_%s=" % (st, at)) in s:
                continue
            ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(1))]
            new_id = NEW_ATTRS[at]
            pos = sum(1 for i in ids if i < new_id)
            ids.insert(pos, new_id)
            body = "\n      " + ", ".join("0x%08x" % i for i in ids) + "\n    "
            s = s[:m.start(1)] + body + s[m.end(1):]

            def shift(mm):
                idx = int(mm.group(2))
                return "%s%d;" % (mm.group(1), idx + 1 if idx >= pos else idx)
            s = re.sub(r"(public static final int %s_\w+=)(\d+);" % re.escape(st), shift, s)
            anchor = "public static final int[] %s={" % st
            i = s.index(anchor)
            j = s.index("};", i) + 2
            s = s[:j] + "\n    public static final int %s_android_%s=%d;" % (st, at, pos) + s[j:]
        open(p, "w", encoding="utf-8").write(s)


if __name__ == "__main__":
    if sys.argv[1] == "strip":
        strip(sys.argv[2:])
    else:
        fix(sys.argv[2])
