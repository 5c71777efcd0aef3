#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): unpacks the AARs that maven-dependency-plugin
# copied to target/aar, compiles their resources and the app's with Debian's aapt2, links them into
# the resource APK that Robolectric reads, and writes R.java for the app and for every AAR package.
# The view-id pins come from src/main/java/com/elritia/musicoco/R$id.java, which stays the authority.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt2 >/dev/null || [ ! -f "$FRAMEWORK" ]; then
    echo "aapt2 and framework-res.apk are needed: apt-get update && apt-get install -y aapt android-framework-res" >&2
    exit 1
fi
T=${1:-target}
rm -rf $T/aar-unpacked $T/res-compiled $T/generated-sources/r $T/generated-res
mkdir -p $T/aar-unpacked $T/res-compiled $T/generated-sources/r $T/generated-res/values $T/classes $T/test-classes/com/android/tools

# 1. AARs: classes into target/classes (androidx.test ones into target/test-classes), resources compiled.
packages=()
links=()
for aar in $(find $T/aar -name '*.aar' | sort); do
    name=$(echo "${aar#$T/aar/}" | tr / _)
    name=${name%.aar}
    dir=$T/aar-unpacked/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    dest=$T/classes
    case "$aar" in */androidx/test/*) dest=$T/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$dest" -x "META-INF/*" 2>/dev/null || [ $? = 11 ]; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o $T/res-compiled/$name.zip
        links+=(-R $T/res-compiled/$name.zip)
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

# 2. View ids pinned to the values in R$id.java.
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);.*/\1 \2/p' 'src/main/java/com/elritia/musicoco/R$id.java' |
        while read -r id value; do
            printf '    <item type="id" name="%s"/>\n    <public type="id" name="%s" id="0x%08x"/>\n' "$id" "$id" "$value"
        done
    echo '</resources>'
} > $T/generated-res/values/ids_pinned.xml

# 3. The app's resources, linked over the AARs'.
aapt2 compile --dir src/main/res -o $T/res-compiled/app.zip
aapt2 compile $T/generated-res/values/ids_pinned.xml -o $T/res-compiled/
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.elritia.musicoco$' | sort -u | paste -sd: -)
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${links[@]}" $T/res-compiled/app.zip -R $T/res-compiled/values_ids_pinned.arsc.flat \
    -A src/main/assets --java $T/generated-sources/r --extra-packages "$extra" \
    -o $T/resources.apk

# 4. What Robolectric's binary resource mode reads.
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.apk
android_custom_package=com.elritia.musicoco
PROPS
