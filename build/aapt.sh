#!/usr/bin/env bash
# Unpacks the AARs that Maven copied and turns them into classes and resources: puts each classes.jar's classes into
# target/classes, makes R for the app and every library with Debian's aapt, the resource
# package, and the test_config.properties that Robolectric reads.
set -euo pipefail
base=$1; target=$2
aars=$target/aar; gen=$target/generated-sources/r; classes=$target/classes
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$gen" "$classes" "$target/test-classes/com/android/tools"
stamp=$target/aar/.done
if [ ! -f "$stamp" ]; then
  for a in "$target"/aars/*.aar; do
    n=$(basename "$a" .aar); mkdir -p "$aars/$n"; (cd "$aars/$n" && unzip -qo "$a")
  done
  for d in "$aars"/*/; do
    [ -f "$d/classes.jar" ] && (cd "$classes" && unzip -qo "$d/classes.jar")
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$classes" && unzip -qo "$j"); done
    if [ -d "$d/res" ]; then
      # aapt v1 reads none of these aapt2-only forms
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  done
  touch "$stamp"
fi
res_args=(-S "$base/src/main/res"); pkgs=()
for d in "$aars"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.calvolor.dynamicisland
PROPS
