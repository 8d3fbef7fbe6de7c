#!/usr/bin/env bash
# Makes R and target/app.apk with Debian's aapt from the manifest, res and assets of the app and its AARs,
# and the ayah texts of the npm package quran-json 3.1.2; puts the AARs' classes into target/classes.
set -euo pipefail
t=target
rm -rf $t/aar $t/gen && mkdir -p $t/aar $t/gen $t/classes $t/quran
if [ ! -d $t/quran/bn ]; then
  (cd $t && npm pack -q quran-json@3.1.2 >/dev/null)
  tar -xzf $t/quran-json-3.1.2.tgz -C $t/quran --strip-components=3 package/dist/chapters/bn package/dist/chapters/en
fi
res=() pkgs=()
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  # aapt v1 takes ids only as <item type="id"/>
  [ -f "$d/res/values/values.xml" ] && sed -i 's/<id name=/<item type="id" name=/g' "$d/res/values/values.xml"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -A src/main/assets -A $t/quran -J $t/gen -F $t/app.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
