#!/bin/sh
# Makes the TLS key store for the stub server (stubs/server, a small replacement for the app's server,
# which can't be had here): one PKCS12 file holding a self-signed key pair for the app's host names and the
# same certificate as a trusted entry, so it serves as the stub's key store and as the app JVM's trust store.
# Usage: make-keystore.sh OUT.p12 [PASSWORD]   (password defaults to changeit)
set -e
out=$1
pw=${2:-changeit}
[ -n "$out" ] || { echo "usage: $0 OUT.p12 [PASSWORD]" >&2; exit 2; }
mkdir -p "$(dirname "$out")"
rm -f "$out" "$out.cer"
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=sfa.example \
  -ext SAN=dns:sfa.example,dns:sfa-api.example,dns:sfa-backend.example,dns:sfa-server.example,dns:api.example,dns:backend.example \
  -storetype PKCS12 -keystore "$out" -storepass "$pw" -keypass "$pw"
keytool -exportcert -alias stub -keystore "$out" -storepass "$pw" -file "$out.cer"
keytool -importcert -noprompt -alias stub-trust -file "$out.cer" -storetype PKCS12 -keystore "$out" -storepass "$pw"
rm -f "$out.cer"
