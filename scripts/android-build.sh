#!/usr/bin/env bash
# The Android steps Maven has no plugin for, run in generate-sources (see pom.xml):
# unpacks the AARs that the dependency plugin copied, runs Debian's aapt over the app's and the AARs'
# resources and the app's assets (R classes and the resource apk), writes com.talvatia.R2 and Robolectric's
# test_config.properties, generates the ButterKnife bindings that the sources don't come with,
# and hands the class paths back to Maven in target/android-build.properties.
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
t="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
manifest="$base/src/main/AndroidManifest.xml"
gen_r="$t/generated-sources/r"
gen_bk="$t/generated-sources/butterknife"
mkdir -p "$gen_r" "$gen_bk" "$t/test-classes/com/android/tools"

# 1. unpack every AAR once
for aar in "$t"/aar/all/*.aar; do
    dir="${aar%.aar}"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    fi
done
jars_of() {  # classes.jar and libs/*.jar of the AARs in folder $1
    local aar dir
    for aar in "$1"/*.aar; do
        dir="$t/aar/all/$(basename "${aar%.aar}")"
        [ -f "$dir/classes.jar" ] && echo "$dir/classes.jar"
        ls "$dir"/libs/*.jar 2>/dev/null || true
    done
}
main_jars="$(jars_of "$t/aar/main" | paste -sd:)"
all_jars="$(jars_of "$t/aar/all" | paste -sd:)"
compile_cp="$(cat "$t/compile-classpath.txt"):$main_jars"
test_cp="$(cat "$t/test-classpath.txt"):$all_jars"

# 2. resources: the app's first, then each AAR's; one R for every package that has resources
res_args=(-S "$base/src/main/res")
packages=(com.talvatia com.android.base.lhr)
for dir in "$t"/aar/all/*/; do
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" "${res_args[@]}" \
    -A "$base/src/main/assets" -J "$gen_r" -F "$t/resources.ap_"
sed 's/public final class R {/public final class R2 {/' "$gen_r/com/talvatia/R.java" > "$gen_r/com/talvatia/R2.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$t/resources.ap_
android_custom_package=com.quaranex.www.tianxingjian
android_merged_assets=$base/src/main/assets
PROPS

# 3. ButterKnife: bindings only for the classes that use its annotations and come without one
candidates=()
while IFS= read -r file; do
    if [ ! -f "${file%.java}_ViewBinding.java" ]; then
        candidates+=("$file")
    fi
done < <(grep -rlE '^import butterknife\.(Bind|On)[A-Za-z]*;' "$base/src/main/java" | sort)
rm -rf "$gen_bk" && mkdir -p "$gen_bk"
if [ ${#candidates[@]} -gt 0 ]; then
    opens=()
    for p in tree code util processing main comp file model; do
        opens+=("-J--add-opens=jdk.compiler/com.sun.tools.javac.$p=ALL-UNNAMED")
    done
    rm -rf "$t/butterknife-classes" && mkdir -p "$t/butterknife-classes"
    javac "${opens[@]}" -proc:only -implicit:none -encoding UTF-8 -source 8 -target 8 -nowarn \
        -processorpath "$(ls "$t"/butterknife-processor/*.jar | paste -sd:)" \
        -classpath "$compile_cp:$(ls "$t"/butterknife-processor/*.jar | paste -sd:)" \
        -sourcepath "$base/src/main/java:$base/stubs:$gen_r" \
        -s "$gen_bk" -d "$t/butterknife-classes" "${candidates[@]}"
fi

# 4. the class paths for the compiler and surefire
cat > "$t/android-build.properties" <<PROPS
android.compile.classpath=$compile_cp
android.test.classpath=$test_cp
android.test.jars=$(tr : , <<<"$all_jars")
PROPS
