#!/usr/bin/env bash
# Compiles the app's resources together with the res/ of every unpacked AAR, using Debian's aapt.
# Writes R.java for the app package, for every package in EXTRA_APP_PACKAGES and for every AAR's own
# package, plus a binary resource package (resources.ap_) that Robolectric loads.
#
# usage: aapt-package.sh BASEDIR TARGETDIR "EXTRA_APP_PACKAGES" (space or colon separated)
# needs: apt-get install -y aapt android-framework-res
set -euo pipefail

basedir=$1
target=$2
extra_app_packages=${3:-}
framework_res=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$framework_res" ]; then
  echo "aapt-package.sh: needs Debian's aapt and $framework_res:" >&2
  echo "  apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

# Unpack each AAR copied by maven-dependency-plugin (target/aar-files, target/aar-test-files) into its own
# folder target/aar/<groupId>.<artifactId>-<version>/ (test-scoped ones into target/aar-test/).
# maven-dependency-plugin's unpack goals have no 'aar' unarchiver, hence this loop. Uses the JDK's jar tool.
jar_tool=${JAVA_HOME:+$JAVA_HOME/bin/}jar
unpack_all() {
  local from=$1 to=$2 f name
  rm -rf "$to"; mkdir -p "$to"
  [ -d "$from" ] || return 0
  for f in "$from"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    mkdir -p "$to/$name"
    (cd "$to/$name" && "$jar_tool" xf "$f")
  done
}
unpack_all "$target/aar-files" "$target/aar"
unpack_all "$target/aar-test-files" "$target/aar-test"

manifest=$basedir/src/main/AndroidManifest.xml
res_args=(-S "$basedir/src/main/res")    # first -S wins on conflicts: app resources first
packages=()
for w in ${extra_app_packages//:/ }; do packages+=("$w"); done

for aar in "$target"/aar/*/; do
  aar=${aar%/}
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
  fi
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(tr '\n' ' ' < "$aar/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
gen=$target/generated-sources/r
out=$target/android
rm -rf "$gen"; mkdir -p "$gen" "$out"
assets=()
[ -d "$basedir/src/main/assets" ] && assets=(-A "$basedir/src/main/assets")

echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs; R classes for the app package and: $extra"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" \
  -I "$framework_res" \
  "${res_args[@]}" "${assets[@]}" \
  -J "$gen" \
  --extra-packages "$extra" \
  -F "$out/resources.ap_"
cp "$manifest" "$out/AndroidManifest.xml"
