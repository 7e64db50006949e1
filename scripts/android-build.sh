#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): unpacks the AARs, lets Debian's aapt make
# com.dranolor.R and resources.ap_, writes the libraries' R classes with the app's ids, builds the
# librest stand-in (stubs/librest) and the certificate the stand-in backend serves HTTPS with.
set -euo pipefail
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/stub $T/test-classes/com/android/tools
res=()
for f in $T/aars/*.aar; do
    n=$(basename "$f" .aar)
    if [ ! -d $T/aar/$n ]; then
        mkdir -p $T/aar/$n && unzip -qo "$f" -d $T/aar/$n
        if [ -f $T/aar/$n/classes.jar ]; then unzip -qo $T/aar/$n/classes.jar -d $T/classes -x 'META-INF/*'; fi
    fi
    if [ -d $T/aar/$n/res ]; then res+=(-S $T/aar/$n/res); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --custom-package com.dranolor --output-text-symbols $T -J $T/generated-sources/r -F $T/resources.ap_
python3 - "$T" <<'PY'
import glob, os, re, sys
t = sys.argv[1]
ids = {}
for line in open(f"{t}/R.txt"):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    ids[(typ, name)] = (kind, value)
for manifest in glob.glob(f"{t}/aar/*/AndroidManifest.xml"):
    d = os.path.dirname(manifest)
    pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if not os.path.exists(f"{d}/R.txt") or os.path.getsize(f"{d}/R.txt") == 0:
        continue
    types = {}
    for line in open(f"{d}/R.txt"):
        _, typ, name, _ = line.rstrip("\n").split(" ", 3)
        if (typ, name) in ids:
            kind, value = ids[(typ, name)]
            types.setdefault(typ, []).append(f"        public static {kind} {name} = {value};")
    out = f"{t}/generated-sources/r/{pkg.replace('.', '/')}"
    os.makedirs(out, exist_ok=True)
    with open(f"{out}/R.java", "w") as f:
        f.write(f"package {pkg};\n\npublic final class R {{\n")
        for typ, fields in types.items():
            f.write(f"    public static final class {typ} {{\n" + "\n".join(fields) + "\n    }\n")
        f.write("}\n")
PY
JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -I"$JH/include" -I"$JH/include/linux" -o $T/stub/librest.so stubs/librest/rest.c
if [ ! -f $T/stub/truststore.p12 ]; then
    keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=games.example \
        -ext SAN=dns:games.example,dns:api.example,dns:api.colorgame.example,dns:localhost,ip:127.0.0.1 \
        -keystore $T/stub/keystore.p12 -storetype PKCS12 -storepass changeit -keypass changeit
    keytool -exportcert -alias stub -keystore $T/stub/keystore.p12 -storepass changeit -file $T/stub/stub.crt
    keytool -importcert -noprompt -alias stub -file $T/stub/stub.crt -keystore $T/stub/truststore.p12 \
        -storetype PKCS12 -storepass changeit
fi
echo "127.0.0.1 games.example api.example api.colorgame.example localhost" > $T/stub/hosts
cat > $T/test-classes/com/android/tools/test_config.properties <<CFG
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dranolor
CFG
