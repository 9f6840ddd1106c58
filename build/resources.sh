#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): Maven puts no AAR on a class path, so this
# unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar into
# target/aar-classes (main; Kotlin reads it there, then it is copied into target/classes) or target/aar-test-classes (test), its res/ into the aapt run. Debian's aapt
# then makes R for the app, its extra packages and each library package, and packs the resources
# APK that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
base=$1 target=$2 fwres=$3 extra=$4
rdir=$target/generated-sources/r
mkdir -p "$target/aar" "$target/aar-classes" "$target/aar-test-classes" "$rdir"
resdirs=() pkgs=()
for aar in "$target"/aars/main/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/aar-classes" -x 'META-INF/*'
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
for aar in "$target"/aars/test/*.aar; do
  [ -e "$aar" ] || continue
  dir=$target/aar/test-$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/aar-test-classes" -x 'META-INF/*'
  fi
done
allpkgs=$extra
for p in "${pkgs[@]}"; do allpkgs=$allpkgs:$p; done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" "${assets[@]}" \
  -I "$fwres" -J "$rdir" --extra-packages "$allpkgs" -F "$target/resources.apk"
mkdir -p "$target/aar-test-classes/com/android/tools"
cat > "$target/aar-test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_merged_assets=$base/src/main/assets
android_custom_package=com.valneZa.h24.epaper
PROPS
