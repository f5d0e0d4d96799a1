<?xml version="1.0"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="text"/>
	<xsl:param name="greeting" select="'none'"/>
	<xsl:template match="/">
		<xsl:value-of select="$greeting"/>: <xsl:value-of select="normalize-space(doc/title)"/> / <xsl:value-of select="normalize-space(doc/part)"/>
		<xsl:text>&#10;</xsl:text>
	</xsl:template>
</xsl:stylesheet>
