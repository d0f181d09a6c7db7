#!/usr/bin/env bash
# Build step run by Maven (generate-sources), after the AARs were copied to target/aars/<scope>:
# unpacks each AAR's classes onto the class path (test-scope ones onto the test class path),
# makes R for the app and for every library package with Debian's aapt, packs the resources
# that Robolectric loads, and tells Robolectric where the manifest and that package are.
set -e
cd "$(dirname "$0")/.."
base=$PWD
target=$base/target
manifest=$base/src/main/AndroidManifest.xml
apk=$target/resources.ap_

# Re-run only when the resources, the manifest or the pom changed.
if [ ! -f "$apk" ] || [ -n "$(find src/main/res "$manifest" pom.xml -newer "$apk" | head -n 1)" ]; then
    res_args=()
    packages=()
    for aar in "$target"/aars/*/*.aar; do
        scope=$(basename "$(dirname "$aar")")
        dir=$target/aar/$scope/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        classes=$target/classes
        [ "$scope" = test ] && classes=$target/test-classes
        mkdir -p "$classes"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
        if [ "$scope" != test ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
            res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
    mkdir -p "$target/generated-sources/r"
    extra=$(IFS=:; echo "${packages[*]}")
    aapt package -f -m --auto-add-overlay -M "$manifest" -S src/main/res "${res_args[@]}" \
        -I /usr/share/android-framework-res/framework-res.apk \
        -J "$target/generated-sources/r" -F "$apk" --extra-packages "$extra"
fi

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=com.zenvovex.teninone
EOF
