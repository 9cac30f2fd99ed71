#!/bin/bash
# Build step run by Maven in generate-sources: unpacks the AARs that the
# dependency plugin copied to target/aar, puts their classes on the class path
# (target/classes, test AARs in target/test-classes) and has Debian's aapt build
# R.java and the resource table target/resources.ap_ that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r
res=()
pkgs=com.m7.imkfsdk
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  [ -d $T/aar/$scope ] || continue
  for a in $(find $T/aar/$scope -name '*.aar' | sort); do
    rel=${a#$T/aar/$scope/}
    x=$T/aar-x/$scope/${rel%.aar}
    mkdir -p "$x"
    unzip -q -o "$a" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qq -o "$j" -d $dest -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
    done
    if [ $scope = main ]; then
      if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then res+=(-S "$x/res"); fi
      p=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$p" ] && pkgs="$pkgs:$p"
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets -I "$FRAMEWORK" \
  -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_
