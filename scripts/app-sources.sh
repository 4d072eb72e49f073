#!/usr/bin/env bash
# Lays out the sources the build compiles: every file under src/main/java except those named in
# out-of-build.list (a path relative to src/main/java, or a folder ending in /; '#' starts a comment).
# Files are hard-linked into <target>/app-src, which pom.xml gives to kotlinc and javac.
# Usage: app-sources.sh <basedir> <target dir>
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
OUT=${2:-$BASE/target}/app-src
rm -rf "$OUT"; mkdir -p "$OUT"
LIST=$BASE/out-of-build.list
cd "$BASE/src/main/java"
find . -type f | sed 's#^\./##' | sort > "$OUT.all"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$LIST" > "$OUT.list" || true
python3 - "$OUT.all" "$OUT.list" > "$OUT.keep" <<'PY'
import sys
files=[l.rstrip('\n') for l in open(sys.argv[1])]
out=[l.rstrip('\n') for l in open(sys.argv[2])]
dirs=tuple(o for o in out if o.endswith('/')); exact=set(o for o in out if not o.endswith('/'))
for f in files:
    if f in exact or f.startswith(dirs): continue
    print(f)
PY
while IFS= read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"
  ln "$f" "$OUT/$f" 2>/dev/null || cp "$f" "$OUT/$f"
done < "$OUT.keep"
echo "app-sources.sh: $(wc -l < "$OUT.keep") of $(wc -l < "$OUT.all") files in the build"
