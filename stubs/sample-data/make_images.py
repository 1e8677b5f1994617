#!/usr/bin/env python3
"""Writes the placeholder images of the sample data: one solid colour per file, 8x8 pixels.

Run from anywhere: python3 stubs/sample-data/make_images.py
PNG, baseline JPEG and GIF are encoded here by hand (zlib/struct only), so every file is a few
hundred bytes at most and decodes with any image reader.
"""
import os
import struct
import zlib

HERE = os.path.dirname(os.path.abspath(__file__))
STORAGE = os.path.join(HERE, "storage")
SIZE = 8

BUTTONS = ["btn_key_normal", "btn_key_click", "btn_medium_normal", "btn_medium_click",
           "btn_medium_selected", "btn_space_normal", "btn_space_click"]

# theme id -> (background, landscape background, button colour, preview colour)
THEMES = {
    "black_metal": ((0x20, 0x20, 0x20), (0x30, 0x30, 0x30), (0x60, 0x60, 0x60), (0x40, 0x40, 0x40)),
    "glitter_pink_heart": ((0xF4, 0x8F, 0xB1), (0xF0, 0x62, 0x92), (0xFF, 0xC1, 0xE3), (0xEC, 0x40, 0x7A)),
    "gif_purple_stars": ((0x4A, 0x14, 0x8C), (0x6A, 0x1B, 0x9A), (0xB3, 0x9D, 0xDB), (0x7B, 0x1F, 0xA2)),
}

CATEGORIES = {"dark": (0x21, 0x21, 0x21), "glitter": (0xF0, 0x62, 0x92)}


def png(rgb):
    def chunk(kind, data):
        return (struct.pack(">I", len(data)) + kind + data
                + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF))
    raw = b"".join(b"\x00" + bytes(rgb) * SIZE for _ in range(SIZE))
    return (b"\x89PNG\r\n\x1a\n"
            + chunk(b"IHDR", struct.pack(">IIBBBBB", SIZE, SIZE, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9))
            + chunk(b"IEND", b""))


def jpeg(rgb):
    """Baseline JPEG of one 8x8 MCU (YCbCr, no subsampling): each block holds only a DC value."""
    r, g, b = rgb
    ycc = [0.299 * r + 0.587 * g + 0.114 * b,
           128 - 0.168736 * r - 0.331264 * g + 0.5 * b,
           128 + 0.5 * r - 0.418688 * g - 0.081312 * b]
    # A flat block's DC coefficient is 8 * (value - 128); the quantisation table is all ones.
    dcs = [int(round(8 * (max(0.0, min(255.0, v)) - 128))) for v in ycc]

    def category(v):
        return 0 if v == 0 else abs(v).bit_length()

    cats = sorted({category(v) for v in dcs})
    codes = {c: (i, 2) for i, c in enumerate(cats)}   # two-bit codes 00, 01, 10: never all ones

    bits, nbits = 0, 0
    out = bytearray()

    def put(value, length):
        nonlocal bits, nbits
        for i in range(length - 1, -1, -1):
            bits = (bits << 1) | ((value >> i) & 1)
            nbits += 1
            if nbits == 8:
                out.append(bits)
                if bits == 0xFF:
                    out.append(0)
                bits, nbits = 0, 0

    for v in dcs:
        c = category(v)
        put(*codes[c])
        if c:
            put(v if v > 0 else v + (1 << c) - 1, c)
        put(0, 1)   # AC table holds only EOB, coded as the single bit 0
    while nbits:
        put(1, 1)   # pad with ones

    def segment(marker, data):
        return struct.pack(">BBH", 0xFF, marker, len(data) + 2) + data

    dc_counts = [0] * 16
    dc_counts[1] = len(cats)
    ac_counts = [0] * 16
    ac_counts[0] = 1
    return (b"\xFF\xD8"
            + segment(0xE0, b"JFIF\x00\x01\x01\x00\x00\x01\x00\x01\x00\x00")
            + segment(0xDB, b"\x00" + b"\x01" * 64)
            + segment(0xC0, struct.pack(">BHHB", 8, SIZE, SIZE, 3)
                      + b"".join(struct.pack(">BBB", i + 1, 0x11, 0) for i in range(3)))
            + segment(0xC4, b"\x00" + bytes(dc_counts) + bytes(cats))
            + segment(0xC4, b"\x10" + bytes(ac_counts) + b"\x00")
            + segment(0xDA, struct.pack(">B", 3)
                      + b"".join(struct.pack(">BB", i + 1, 0x00) for i in range(3))
                      + b"\x00\x3F\x00")
            + bytes(out)
            + b"\xFF\xD9")


def gif(rgb):
    """GIF89a with a two-colour palette; every pixel is colour 0."""
    pixels = SIZE * SIZE
    # LZW with 2-bit minimum code size: clear=4, end=5, codes 3 bits wide. Every code after the
    # first one past a clear adds a dictionary entry (6, 7, ...), and the width would grow to 4 bits
    # once entry 7 exists; so each pixel is written as the single-pixel code 0, and a clear code
    # comes after every two pixels, before the dictionary can grow.
    codes = []
    written = 0
    while written < pixels:
        codes.append(4)
        run = min(2, pixels - written)   # only entry 6 is created
        codes.extend([0] * run)
        written += run
    codes.append(5)
    bits, nbits, data = 0, 0, bytearray()
    for code in codes:
        bits |= code << nbits
        nbits += 3
        while nbits >= 8:
            data.append(bits & 0xFF)
            bits >>= 8
            nbits -= 8
    if nbits:
        data.append(bits & 0xFF)
    blocks = b"".join(bytes([len(data[i:i + 255])]) + bytes(data[i:i + 255])
                      for i in range(0, len(data), 255))
    return (b"GIF89a" + struct.pack("<HHBBB", SIZE, SIZE, 0x80, 0, 0)
            + bytes(rgb) + b"\xFF\xFF\xFF"
            + b"\x2C" + struct.pack("<HHHHB", 0, 0, SIZE, SIZE, 0)
            + b"\x02" + blocks + b"\x00" + b"\x3B")


def shade(rgb, step):
    return tuple(max(0, min(255, c + step)) for c in rgb)


def write(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)


def main():
    for theme, (bg, bg_land, button, preview) in THEMES.items():
        folder = os.path.join(STORAGE, "themes", theme)
        if theme.startswith("gif_"):
            write(os.path.join(folder, "bg.gif"), gif(bg))
            write(os.path.join(folder, "bg_landscape.gif"), gif(bg_land))
        else:
            write(os.path.join(folder, "bg.jpg"), jpeg(bg))
            write(os.path.join(folder, "bg_landscape.jpg"), jpeg(bg_land))
        for i, name in enumerate(BUTTONS):
            write(os.path.join(folder, name + ".png"), png(shade(button, 12 * i - 36)))
        write(os.path.join(folder, "preview.png"), png(preview))
    for category, colour in CATEGORIES.items():
        write(os.path.join(STORAGE, "categories", category + ".png"), png(colour))


if __name__ == "__main__":
    main()
