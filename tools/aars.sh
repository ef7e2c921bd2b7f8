#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes join target/classes
# (androidx.test's monitor joins target/test-libs), and aapt makes R for the app and for each AAR package,
# and target/resources.ap_, which Robolectric reads. The build folder is the first argument (default target).
set -euo pipefail
cd "$(dirname "$0")/.."
target=${1:-target}
mkdir -p "$target/classes" "$target/test-libs" "$target/generated-sources/r" "$target/aar"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    into="$target/classes"
    case "$name" in androidx.test.monitor-*) into="$target/test-libs" ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$into"
    done
    if [ -s "$dir/R.txt" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay --extra-packages "$extra" \
    -A src/main/assets -F "$target/resources.ap_"
