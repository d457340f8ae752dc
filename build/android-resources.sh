#!/bin/bash
# Prepares the Android parts of a plain Maven build (no Gradle, no Android SDK):
#  1. unpacks each AAR that maven-dependency-plugin copied to <build>/aar-files
#     into <build>/aars/<name>/ and extracts its classes.jar (and libs/*.jar)
#     into <build>/classes, so they are on the compile and test class paths;
#  2. runs Debian's aapt over src/main/res plus every AAR's res/ to generate
#     R.java for the app package and for each AAR's package (--extra-packages),
#     and a binary resource package <build>/resources.ap_;
#  3. writes com/android/tools/test_config.properties for Robolectric.
#  AndroidX AARs (brought by play-services/firebase 17+) define the same
#  attributes as the support library: their res/ is left out (AAR_RES_SKIP,
#  a glob on target/aars/<groupId>.<artifactId>-<version>), but their packages
#  still get an R class.
# Usage: android-resources.sh <basedir> <build-dir> <app-package> <jar-tool>
set -euo pipefail
BASE=$1; TARGET=$2; APP_PKG=$3; JAR=${4:-jar}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
AAR_RES_SKIP=${AAR_RES_SKIP:-androidx.*}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

AARS=$TARGET/aars; CLASSES=$TARGET/classes
mkdir -p "$AARS" "$CLASSES"
for f in "$TARGET"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  name=$(basename "$f" .aar); dir=$AARS/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$f" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && "$JAR" xf "$f")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$CLASSES" && "$JAR" xf "$j")
    done
    touch "$dir/.unpacked"
  fi
done
rm -rf "$CLASSES/META-INF/MANIFEST.MF"

GEN=$TARGET/generated-sources/r; APK=$TARGET/resources.ap_
rm -rf "$GEN"; mkdir -p "$GEN"
res_args=(-S "$BASE/src/main/res"); pkgs=()
for dir in "$AARS"/*/; do
  dir=${dir%/}
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then pkgs+=("$pkg"); fi
  # shellcheck disable=SC2053
  if [[ $(basename "$dir") == $AAR_RES_SKIP ]]; then continue; fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
done
extra=$( (( ${#pkgs[@]} )) && printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: - || true)
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" -J "$GEN" ${extra:+--extra-packages "$extra"} -F "$APK"

cfg=$TARGET/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
echo "android-resources: ${#pkgs[@]} AAR packages, $(( ${#res_args[@]} / 2 )) res dirs -> $GEN, $APK"
