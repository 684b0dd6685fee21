#!/usr/bin/env bash
# Run by Maven in generate-sources: unzips each AAR that Maven copied to target/aars, puts its classes
# into target/classes, makes R for the app and for every AAR package with resources (Debian's aapt),
# and tells Robolectric where the resource APK and the manifest are.
set -euo pipefail
target=$1
gen=$2
base=$(cd "$(dirname "$0")/.." && pwd)
ex=$target/aar-exploded
mkdir -p "$gen" "$target/classes" "$ex" "$target/test-classes/com/android/tools"
res=()
pkgs=()
for aar in "$target"/aars/*.aar; do
  dir=$ex/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$target/classes" && jar xf "$j" && rm -rf META-INF)
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$target/resources.ap_"
# the committed Manifest.java stands for the one aapt writes for the custom permission
rm -f "$gen/melraria/haiyunyihao/Manifest.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=melraria.haiyunyihao
PROPS
