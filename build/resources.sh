#!/usr/bin/env bash
# Called by pom.xml in generate-sources, with the project folder as its argument. Unpacks the AARs
# that Maven copied to target/aars (main) and target/test-aars (tests), puts their classes on the
# class paths, and runs Debian's aapt to make R for the app, its library and each AAR package,
# and the resource apk that Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
base=$1
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
resources=()
packages=com.example.mylibrary
for aar in "$t"/aars/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$t/classes" -x 'META-INF/*'
    if [ -d "$dir/res" ]; then
        # aapt 10 takes no <id name="x"/> in values.
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
        resources+=(-S "$dir/res")
        packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    fi
done
for aar in "$t"/test-aars/*.aar; do
    [ -f "$t/aars/$(basename "$aar")" ] && continue
    unzip -p "$aar" classes.jar > "$t/aar/test.jar"
    unzip -qo "$t/aar/test.jar" -d "$t/test-classes" -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${resources[@]}" -A "$base/src/main/assets" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$packages"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.gmail.cjpthoughts.bengalikeyboard
EOF
