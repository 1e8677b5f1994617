#!/usr/bin/env bash
# Generate-sources step of the Maven build: unpacks the AARs onto the class path, packages the app's
# and the libraries' resources with Debian's aapt into target/resources.ap_, writes R (the app's and
# one per library package) and Robolectric's test_config.properties.
# Usage: android-resources.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
app_package=com.pribevel.master.template
r_dir=$target/generated-sources/r
work=$target/aar
rm -rf "$work" "$r_dir" "$target/app-res"
mkdir -p "$work" "$r_dir" "$target/classes" "$target/test-classes/com/android/tools"

# aapt 1 reads forward "@id/" references only as "@+id/".
fix_layouts() { grep -rlZ '@id/' "$1" --include=*.xml | xargs -0 -r sed -i 's#@id/#@+id/#g' || true; }

res_args=()
lib_packages=()
IFS=: read -ra aars < "$target/aar-classpath.txt" || true
for aar in "${aars[@]}"; do
    [ -f "$aar" ] || continue
    dir=$work/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; done
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$package" ] && lib_packages+=("$package")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # What aapt 1 lacks: <id name=".."/> items, and format= on redeclared android: attrs.
        find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
            -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g'
        fix_layouts "$dir/res"
        res_args+=(-S "$dir/res")
    fi
done

cp -r "$root/src/main/res" "$target/app-res"
fix_layouts "$target/app-res"

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" -S "$target/app-res" "${res_args[@]}" \
    -A "$root/src/main/assets" -I "$framework" -J "$r_dir" -F "$target/resources.ap_"

# The app's R.<type> classes become open, and each library package gets an R whose R.<type> extends
# the app's, so the libraries' own R field reads resolve to the merged ids.
app_r=$r_dir/${app_package//.//}/R.java
sed -i 's/public static final class /public static class /' "$app_r"
types=$(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' "$app_r")
for package in $(printf '%s\n' "${lib_packages[@]}" | sort -u); do
    [ "$package" = "$app_package" ] && continue
    out=$r_dir/${package//.//}/R.java
    mkdir -p "$(dirname "$out")"
    {
        echo "package $package;"
        echo "public final class R {"
        for type in $types; do
            echo "    public static final class $type extends $app_package.R.$type {}"
        done
        echo "}"
    } > "$out"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
EOF
