#!/usr/bin/env bash
# Packages src/main/res and assets, with the served AARs' res as overlays, into the resource APK
# that Robolectric loads (binary resources), and writes the test config that points at it.
# R is generated only for the libraries' packages; the app's own R classes are in src/main/java.
set -euo pipefail
root=$(cd "$1" && pwd)
out=$2
framework=/usr/share/android-framework-res/framework-res.apk
res_args=(-S "$root/src/main/res")
pkgs=()
for d in "$root"/aars/target/aar/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
gen="$out/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$out/res-apk" "$out/test-classes/com/android/tools"
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$root/src/main/assets" -I "$framework" \
  --custom-package r.tmp -J "$out" -F "$out/res-apk/resources.ap_"
# aapt writes one R.java for the custom package; each library package gets a copy of it.
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  mkdir -p "$gen/${pkg//.//}"
  sed "s/^package r\.tmp;/package $pkg;/" "$out/R.java" > "$gen/${pkg//.//}/R.java"
done
rm "$out/R.java"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/res-apk/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.cydanix.singlewikia.lego
PROPS
