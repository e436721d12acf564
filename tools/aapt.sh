#!/usr/bin/env bash
# Builds R (for the app and every library package) and the resource apk with Debian's aapt,
# and puts each unpacked AAR's classes on the class path. Run by Maven in generate-sources.
set -euo pipefail
target=${1:-target}
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=(-S src/main/res)
packages=()
for aar in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
done
for dir in "$target"/aar/*/; do
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'
  done
  if [ -d "${dir}res" ] && [ -n "$(ls -A "${dir}res")" ]; then
    res_args+=(-S "${dir}res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=net.prirenia.moviequiz
PROPS
