#!/usr/bin/env bash
# Android resources without Gradle, run by Maven in generate-sources. It unpacks each AAR's classes into
# target/classes, copies its res/ with the few rewrites that Debian's aapt needs, and runs aapt over the app's
# and the libraries' resources: R.java for the app and every library package, the resources apk, and the
# test_config.properties through which Robolectric finds the manifest and that apk.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/res $t/generated-sources/r $t/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=(com.alletia.sbaseobjects com.alletia.sdatamanager com.alletia.spushnotifications com.amitshekhar)
for a in $t/aar/*.aar; do
  n=$(basename "$a" .aar) d=$t/aar/$n/
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do # firebase-iid's FirebaseInstanceId: its stand-in in stubs/ instead
    [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x 'com/google/firebase/iid/FirebaseInstanceId.class' \
      'com/google/firebase/iid/FirebaseInstanceId$*' 2>/dev/null || true
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
  [ -d "$d"res ] || continue
  rm -rf "$t/res/$n" && cp -r "$d"res "$t/res/$n" && res+=(-S "$t/res/$n")
  find "$t/res/$n" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="fraction">\2</item>#g' \
    -e '/<attr name="android:lStar"\/>/d' {} +
  for f in $(grep -rhoE '<item name="[^"]*" type="fraction">' "$t/res/$n" | cut -d'"' -f2); do
    grep -rl "@dimen/$f<" "$t/res/$n" | xargs -r sed -i "s#@dimen/$f<#@fraction/$f<#g"
  done
  find "$t/res/$n" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
done
for a in $t/aar-test/*.aar; do # the test libraries' AARs (Robolectric's androidx.test)
  if [ ! -f "$t/aar/$(basename "$a")" ] && unzip -p "$a" classes.jar > $t/aar-test.jar; then
    unzip -qo $t/aar-test.jar -d $t/test-classes
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.alletia.medevents | paste -sd:)
aapt package -f -m --auto-add-overlay --max-res-version 29 -I $fw -M src/main/AndroidManifest.xml \
  "${res[@]}" "${assets[@]}" -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_
# API 29 has no android:lStar: core's colour-state-list inflater reads its index, so it points at core's own lStar
find $t/generated-sources/r -name R.java -exec sed -i -E \
  's/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
rm -f $t/generated-sources/r/com/alletia/medevents/Manifest.java # the first commit holds its own
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.alletia.medevents
PROPS
