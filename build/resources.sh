#!/usr/bin/env bash
# Puts every AAR's classes on the class path (target/classes), makes R for the app and each AAR's
# package with aapt, and writes the resource APK and test_config.properties that Robolectric loads.
# Called by Maven in generate-sources: build/resources.sh <aapt> <framework-res.apk>
set -euo pipefail
AAPT=$1 FRAMEWORK=$2
T=$PWD/target
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r"
res_dirs=() pkgs=()
for aar in $(tr ':' '\n' < "$T/aars.txt"); do
  dir="$T/aar/$(echo "$aar" | sed 's#.*/repository/##; s#[/.]#_#g')"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*'
    done
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [[ " ${pkgs[*]} " == *" $pkg "* ]] || pkgs+=("$pkg")
  case "$aar" in */androidx/*) continue;; esac
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res_dirs+=(-S "$dir/res")
done
"$AAPT" package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_dirs[@]}" -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/app.ap_"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.cyvalor.traffichelp
PROPS
