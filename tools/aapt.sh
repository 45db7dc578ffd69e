#!/usr/bin/env bash
# Links the app's resources with those of the unpacked AARs through Debian's aapt (v1): writes R.java for the app and
# for each library package, the resources .ap_ that Robolectric loads, and Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$1" && pwd)
mkdir -p "$2"
t=$(cd "$2" && pwd)
aars=$t/aars
libres=$t/aar-res
gen=$t/generated-sources/r
rm -rf "$libres" "$gen" "$aars"
for f in "$t"/aar-files/*.aar; do
  d="$aars/$(basename "$f" .aar)"
  mkdir -p "$d" && (cd "$d" && jar xf "$f")
done
mkdir -p "$libres" "$gen" "$t/test-classes/com/android/tools"
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
args=() pkgs=()
for d in "$aars"/*/; do
  n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$app" ] && pkgs+=("$pkg")
  [ -d "$d/res" ] || continue
  cp -r "$d/res" "$libres/$n"
  # aapt v1 rejects <id> elements, formats on android: attributes in declare-styleable, and forward @id references.
  find "$libres/$n" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
  find "$libres/$n" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  args+=(-S "$libres/$n")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${args[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$app
PROPS
