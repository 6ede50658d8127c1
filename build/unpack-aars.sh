#!/usr/bin/env bash
# Unpacks every AAR copied to $1/aar-files: its classes.jar (and libs/*.jar) into $1/classes,
# the whole archive into $1/aar/<name>/ (res/, AndroidManifest.xml, R.txt) for aapt.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  out="$target/aar/$name"
  rm -rf "$out"; mkdir -p "$out"
  unzip -qo "$f" -d "$out"
  for j in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$target/classes"
  done
done
rm -f "$target/classes/META-INF/MANIFEST.MF"
