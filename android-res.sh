#!/usr/bin/env bash
# The Android build steps that Maven has no plugin for, run by pom.xml in generate-sources:
# unpacks the AARs that Maven copied to target/aar, puts their classes in target/aar-classes,
# makes R for the app and each library with Debian's aapt, and tells Robolectric where the
# manifest and the resource apk are.
set -euo pipefail
root=$PWD
t=$root/target
rm -rf "$t/aar-x" "$t/aar-classes" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/aar-classes" "$t/generated-sources/r" "$t/robolectric/com/android/tools"
res=()
pkgs=()
for aar in "$t"/aar/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$t/aar-classes" && jar xf "$j"); fi
    done
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n 1 | cut -d '"' -f 2)")
    fi
done
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$root/src/main/res" "${res[@]}" \
    -A "$root/src/main/assets" \
    -J "$t/generated-sources/r" \
    -F "$t/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$root/src/main/AndroidManifest.xml" "$t/resources.ap_" \
    > "$t/robolectric/com/android/tools/test_config.properties"
